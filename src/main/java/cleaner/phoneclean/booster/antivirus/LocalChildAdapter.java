package cleaner.phoneclean.booster.antivirus;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.cleanui.R;
import com.talnero.cleanui.music.holder.MusicChildHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of tracks; a bind with a payload only refreshes the check and play marks.
 */
public class LocalChildAdapter extends RecyclerView.Adapter<MusicChildHolder> {
    public final List<MusicItem> mItems = new ArrayList<>();
    public boolean mIsEditable;

    public LocalChildAdapter(List<MusicItem> items) {
        this.mItems.addAll(items);
    }

    @Override
    public MusicChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.music_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicChildHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(MusicChildHolder holder, int position, List<Object> payloads) {
        holder.isEditable = this.mIsEditable;
        if (payloads.isEmpty()) {
            holder.bindAll(this.mItems.get(position), position, this, 0, payloads);
        } else {
            holder.bindPartial(this.mItems.get(position), position, this, 0, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }
}
