/*
 * Caches the views of one tool entry in a RecyclerView list. Each view is looked up once from
 * itemView when the holder is created and is then read or replaced through its getter and setter.
 * No other logic lives here.
 */
package cleaner.phoneclean.booster.antivirus.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    /**
     * These initializers run after super(view) has stored itemView, and any id missing from the
     * row leaves its field null.
     */
    public LinearLayout llToolItem = ((LinearLayout) itemView.findViewById(R.id.ll_tool_item));
    /**
     * tvItemFuc is bound to the tv_item_title id and tvItemSize to tv_item_msg; the fields' names
     * differ from those ids.
     */
    public TextView tvItemFuc = ((TextView) itemView.findViewById(R.id.tv_item_title));
    public TextView tvItemSize = ((TextView) itemView.findViewById(R.id.tv_item_msg));
    public TextView tvRedCornerDot = ((TextView) itemView.findViewById(R.id.tv_this_item_dot));
    public TextView tvRedDot = ((TextView) itemView.findViewById(R.id.tv_red_dot));

    public ToolViewHolder(View view) {
        super(view);
    }

    public final LinearLayout getLlToolItem() {
        return this.llToolItem;
    }

    public final TextView getTvItemFuc() {
        return this.tvItemFuc;
    }

    public final TextView getTvItemSize() {
        return this.tvItemSize;
    }

    public final TextView getTvRedCornerDot() {
        return this.tvRedCornerDot;
    }

    public final TextView getTvRedDot() {
        return this.tvRedDot;
    }

    /**
     * The setters replace only the cached reference and leave the row's view tree unchanged.
     */
    public final void setLlToolItem(LinearLayout linearLayout) {
        this.llToolItem = linearLayout;
    }

    public final void setTvItemFuc(TextView textView) {
        this.tvItemFuc = textView;
    }

    public final void setTvItemSize(TextView textView) {
        this.tvItemSize = textView;
    }

    public final void setTvRedCornerDot(TextView textView) {
        this.tvRedCornerDot = textView;
    }

    public final void setTvRedDot(TextView textView) {
        this.tvRedDot = textView;
    }
}
