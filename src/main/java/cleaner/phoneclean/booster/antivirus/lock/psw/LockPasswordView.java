/*
 * Passes every finished pattern from the GestureLockWidget to PasswordView.onEntered as the entry
 * string. With type PATTERN, the saved-password check and the mode switch use the pattern mode.
 */
package cleaner.phoneclean.booster.antivirus.lock.psw;

import android.content.Context;
import android.util.AttributeSet;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.lock.widget.GestureLockWidget;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

/**
 * The pattern password: a pattern drawn on the GestureLockWidget is one entry.
 */
public class LockPasswordView extends PasswordView implements GestureLockWidget.OnGestureCompareListener {
    public GestureLockWidget mLockWidget;

    public LockPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs, SafeEnterType.PATTERN, R.layout.view_lock_pattern);
        this.mLockWidget = findViewById(R.id.lock_gesture_widget);
        this.mLockWidget.setOnGestureCompareListener(this);
    }

    @Override
    public void onGestureFinished(String key, boolean matched) {
        // matched is ignored. PasswordView decides whether the pattern is right for the current
        // input status.
        onEntered(key);
    }
}
