/*
 * Add button for the 4x2 widget, reusing AddWidgetListener with Widget4x2Provider as its provider.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;
import cleaner.phoneclean.booster.antivirus.widget.Widget4x2Provider;

public class AddWidget4x2Listener extends AddWidgetListener {

    public AddWidget4x2Listener(WidgetActivity activity) {
        super(activity, Widget4x2Provider.class);
    }
}
