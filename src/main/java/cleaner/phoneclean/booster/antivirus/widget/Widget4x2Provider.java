/*
 * Plain home-screen widget in the 4x2 size, labelled "4x2".
 */
package cleaner.phoneclean.booster.antivirus.widget;

public class Widget4x2Provider extends PlainWidgetProvider {

    @Override
    public String getSizeLabel() {
        return "4x2";
    }
}
