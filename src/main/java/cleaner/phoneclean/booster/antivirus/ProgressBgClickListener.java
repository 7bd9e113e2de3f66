package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.talnero.cleanui.clean.ui.BigContentActivity;

/**
 * The progress cover's background: takes the taps so that they don't reach the list below.
 */
public class ProgressBgClickListener implements View.OnClickListener {
    public final BigContentActivity activity;

    public ProgressBgClickListener(BigContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
