/*
 * Every basic item in this paged adapter uses view type SUMMARY_ITEM and is shown by a
 * SubItemViewHolder inflated from the security sub-item layout.
 */
package cleaner.phoneclean.booster.antivirus.security.adapter;

import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.SecurityItem;

import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class SecurityAdapter extends CommonPageAdapter<SecurityItem> {

    public static final int SUMMARY_ITEM = 0;


    @Override
    public BaseRecyclerViewHolder<SecurityItem> onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new SubItemViewHolder(parent, R.layout.item_security_new_subitem_layout);
    }

    @Override
    public int getBasicItemViewType(int position) {
        return SUMMARY_ITEM;
    }
}
