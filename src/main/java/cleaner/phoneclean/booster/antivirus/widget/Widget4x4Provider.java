/*
 * Plain home-screen widget in the 4x4 size, labelled "4x4".
 */
package cleaner.phoneclean.booster.antivirus.widget;

public class Widget4x4Provider extends PlainWidgetProvider {

    @Override
    public String getSizeLabel() {
        return "4x4";
    }
}
