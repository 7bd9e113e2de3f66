/*
 * Cleans the tapped row's data through the fragment that hosts the row's view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.talnero.cleanui.clean.specialclean.fragment.SpecialCleanFragment;
import com.talnero.cleanui.clean.specialclean.holder.SubCleanSummaryViewHolder;

/**
 * The Clean button of a row cleans its category at once.
 */
public class CleanButtonClickListener implements View.OnClickListener {
    public final SubCleanSummaryViewHolder holder;

    public CleanButtonClickListener(SubCleanSummaryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // findFragment walks up from the clicked view to its owning fragment, so the holder keeps
        // no fragment reference; it throws if the view is not inside a fragment.
        SpecialCleanFragment fragment = FragmentManager.findFragment(view);
        fragment.clean(this.holder.mItemData);
    }
}
