/*
 * Click listener that keeps the SpeechCustomDialogFragment it was created with in a final field.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import com.lenovo.anyshare.search.speech.SpeechCustomDialogFragment;

public class SpeechClickListener implements View.OnClickListener {
    public final SpeechCustomDialogFragment fragment;

    public SpeechClickListener(SpeechCustomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
