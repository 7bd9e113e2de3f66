/*
 * A click on the view it is set on only hides the PsPasswordViewHolder's popup menu.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.lock.screen.view.PsPasswordViewHolder;

public class MenuMoreClickListener implements View.OnClickListener {
    public final PsPasswordViewHolder holder;

    public MenuMoreClickListener(PsPasswordViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.hidePopupMenu();
    }
}
