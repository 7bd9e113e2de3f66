/*
 * Add button for the 4x1 widget, reusing AddWidgetListener with Widget4x1Provider as its provider.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;
import cleaner.phoneclean.booster.antivirus.widget.Widget4x1Provider;

public class AddWidget4x1Listener extends AddWidgetListener {

    public AddWidget4x1Listener(WidgetActivity activity) {
        super(activity, Widget4x1Provider.class);
    }
}
