/*
 * Add button for the 4x4 widget, reusing AddWidgetListener with Widget4x4Provider as its provider.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;
import cleaner.phoneclean.booster.antivirus.widget.Widget4x4Provider;

public class AddWidget4x4Listener extends AddWidgetListener {

    public AddWidget4x4Listener(WidgetActivity activity) {
        super(activity, Widget4x4Provider.class);
    }
}
