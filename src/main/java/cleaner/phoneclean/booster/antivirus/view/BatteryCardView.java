/*
 * Shows a battery percentage as text and as a progress bar, both set together by setLevel.
 */
package cleaner.phoneclean.booster.antivirus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * The battery level as a number and a bar.
 */
public class BatteryCardView extends FrameLayout {
    public TextView percentView;
    public ProgressBar levelBar;

    public BatteryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_battery_card, this, true);
        this.percentView = findViewById(R.id.tv_battery_percent);
        this.levelBar = findViewById(R.id.pb_battery_level);
    }

    public void setLevel(int percent) {
        // For example, 57 shows "57%" and moves the bar to 57; the value is not limited here.
        this.percentView.setText(percent + "%");
        this.levelBar.setProgress(percent);
    }
}
