/*
 * Passes the row holder's item data to the SpecialCleanFragment that hosts the tapped view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.talnero.cleanui.clean.specialclean.fragment.SpecialCleanFragment;
import com.talnero.cleanui.clean.specialclean.holder.SubSummaryViewHolder;

/**
 * A tap on a summary row asks whether to clean its category.
 */
public class SummaryItemClickListener implements View.OnClickListener {
    public final SubSummaryViewHolder holder;

    public SummaryItemClickListener(SubSummaryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // findFragment throws IllegalStateException when the view is not inside a fragment, and
        // the assignment fails with ClassCastException if the host is another fragment type.
        SpecialCleanFragment fragment = FragmentManager.findFragment(view);
        fragment.confirmClean(this.holder.mItemData);
    }
}
