/*
 * Turns a finished pattern on the lock screen's password card into either an unlock or a
 * wrong-pattern tip.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.screen.view.PsPasswordViewHolder;
import cleaner.phoneclean.booster.antivirus.lock.widget.GestureLockWidget;

/**
 * The right pattern unlocks the card's app; a wrong one shakes its icon.
 */
public class GestureCompareListener implements GestureLockWidget.OnGestureCompareListener {
    public final PsPasswordViewHolder holder;

    public GestureCompareListener(PsPasswordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGestureFinished(String key, boolean matched) {
        // The key is not read; only the match result decides. Without a listener, a matched
        // pattern has no effect.
        if (!matched) {
            this.holder.updateTipView(true);
        } else if (this.holder.mListener != null) {
            this.holder.mListener.onLockStateChanged(false, true);
        }
    }
}
