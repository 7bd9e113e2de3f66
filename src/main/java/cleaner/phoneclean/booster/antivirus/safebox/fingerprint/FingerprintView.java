/*
 * Forwards FingerprintControl's results to one listener, moving each onto this view's UI thread
 * with post.
 */
package cleaner.phoneclean.booster.antivirus.safebox.fingerprint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Observable;
import java.util.Observer;

/**
 * The fingerprint icon; it hears FingerprintControl's results and hands them on.
 */
public class FingerprintView extends ImageView implements Observer {
    /**
     * With no listener set, results are dropped rather than queued.
     */
    public FingerPrintResultListener mListener;

    public FingerprintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFingerPrintResultListener(FingerPrintResultListener listener) {
        this.mListener = listener;
    }

    @Override
    public void update(Observable observable, Object recognised) {
        if (this.mListener != null) {
            // Anything other than Boolean.TRUE, including null, counts as not recognised. The
            // listener is captured here, so replacing it later does not redirect a result already
            // posted.
            post(new ResultRunnable(this.mListener, Boolean.TRUE.equals(recognised)));
        }
    }

    public interface FingerPrintResultListener {
        void onResult(boolean recognised);
    }

    public static class ResultRunnable implements Runnable {
        public final FingerPrintResultListener listener;
        public final boolean recognised;

        public ResultRunnable(FingerPrintResultListener listener, boolean recognised) {
            this.listener = listener;
            this.recognised = recognised;
        }

        @Override
        public void run() {
            this.listener.onResult(this.recognised);
        }
    }
}
