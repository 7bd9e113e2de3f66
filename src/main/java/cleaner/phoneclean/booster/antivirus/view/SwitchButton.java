package cleaner.phoneclean.booster.antivirus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * An on/off switch: a click toggles it, and its track shows the checked state.
 */
public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.switch_button_bg);
        setButtonDrawable(null);
        setClickable(true);
    }
}
