/*
 * Add button for the 4x1 battery widget, reusing AddWidgetListener with BatteryWidget4x1Provider
 * as its provider.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.ui.WidgetActivity;
import cleaner.phoneclean.booster.antivirus.widget.BatteryWidget4x1Provider;

public class AddBatteryWidgetListener extends AddWidgetListener {

    public AddBatteryWidgetListener(WidgetActivity activity) {
        super(activity, BatteryWidget4x1Provider.class);
    }
}
