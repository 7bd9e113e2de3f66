/*
 * Runnable that calls the password view holder's updateTheme when run, letting the theme update be
 * posted and done later.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.screen.view.PsPasswordViewHolder;

public class ViewAttachRunnable implements Runnable {
    public final PsPasswordViewHolder holder;

    public ViewAttachRunnable(PsPasswordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.updateTheme();
    }
}
