/*
 * Lists the APK items as checkbox rows that show title and formatted size, with each box following
 * its item's checked flag. Each row keeps its ViewHolder as its tag and gets a click listener
 * built from this adapter. The dialog buttons later go through that tag to reach the holder and
 * the item bound to it.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.clean.sdk.base.junk.CleanDetailedItem;

import java.util.List;

/**
 * The APK group's rows: the box marks the APK for cleaning, a tap shows its details.
 */
public class ApkItemAdapter extends RecyclerView.Adapter<ApkItemAdapter.ViewHolder> {
    public final Context context;
    public final List<CleanDetailedItem> items;

    public ApkItemAdapter(Context context, List<CleanDetailedItem> items) {
        this.context = context;
        this.items = items;
    }

    public static Context getContext(ApkItemAdapter adapter) {
        return adapter.context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is the checkbox itself; the left padding of 48 is in pixels.
        CheckBox row = new CheckBox(this.context);
        row.setPadding(48, 0, 0, 0);
        ViewHolder holder = new ViewHolder(row);
        row.setTag(holder);
        row.setOnClickListener(new ApkInfoClickListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CleanDetailedItem item = this.items.get(position);
        // Stored so that code holding only the row can still find the item bound to it after the
        // row is recycled.
        holder.item = item;
        holder.check.setText(item.getTitle() + "  " + SizeFormatter.format(item.getSize()));
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire it and change the item that was bound to the row before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.checked);
        holder.check.setOnCheckedChangeListener(new ItemCheckListener(item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;
        /**
         * Typed as Object; the dialog listeners cast it to CleanDetailedItem.
         */
        public Object item;

        public ViewHolder(CheckBox check) {
            super(check);
            this.check = check;
        }
    }
}
