/*
 * Builds a key pad of eleven buttons in order: digits 1 to 9, a delete key, then 0. Key presses
 * collect in mEntry, and the dots field shows one dot per digit. At the fourth digit the entry is
 * cleared and passed to PasswordView.onEntered, so an entry never grows past PIN_LENGTH.
 */
package cleaner.phoneclean.booster.antivirus.lock.psw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.safebox.utils.SafeEnterType;

/**
 * The PIN password: four digits on the key pad are one entry.
 */
public class LockPinPasswordView extends PasswordView {
    public static final int PIN_LENGTH = 4;
    public final StringBuilder mEntry = new StringBuilder();
    public TextView mDotsView;

    public LockPinPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs, SafeEnterType.PIN, R.layout.view_lock_pin);
        this.mDotsView = findViewById(R.id.pin_dots);
        GridLayout pad = findViewById(R.id.pin_pad);
        // The '<' character is the delete key, handled in onKey. Every other character is appended
        // as a digit.
        String keys = "123456789<0";
        for (int i = 0; i < keys.length(); i++) {
            Button button = new Button(context);
            button.setText(String.valueOf(keys.charAt(i)));
            button.setOnClickListener(new KeyClickListener(this, keys.charAt(i)));
            pad.addView(button);
        }
    }

    public void onShown() {
        // Drops a half-typed PIN left over from an earlier showing.
        this.mEntry.setLength(0);
        this.mDotsView.setText("");
        showTip();
    }

    public void onKey(char key) {
        if (key == '<') {
            if (this.mEntry.length() > 0) {
                // Delete on an empty entry does nothing, so the length never goes below zero.
                this.mEntry.setLength(this.mEntry.length() - 1);
            }
        } else {
            this.mEntry.append(key);
        }
        // The substring length equals the entry length, 0 to 4. It cannot exceed 4 because the
        // entry is reset on reaching PIN_LENGTH. For example, after "12" two dots show.
        this.mDotsView.setText("\u25CF\u25CF\u25CF\u25CF".substring(0, this.mEntry.length()));
        if (this.mEntry.length() == PIN_LENGTH) {
            String entry = this.mEntry.toString();
            // Clearing before onEntered leaves the pad ready for the confirm entry or a retry,
            // whatever onEntered decides.
            this.mEntry.setLength(0);
            this.mDotsView.setText("");
            onEntered(entry);
        }
    }

    public static class KeyClickListener implements View.OnClickListener {
        public final LockPinPasswordView view;
        public final char key;

        public KeyClickListener(LockPinPasswordView view, char key) {
            this.view = view;
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            this.view.onKey(this.key);
        }
    }
}
