/*
 * An ExpandableAdapter that keeps the base class's group rows but builds each child row as a
 * MusicChildHolder from music_child_item. A child is bound from mRows with the current edit mode,
 * and a single FileRowListener handles both its click and its long click.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnero.cleanui.R;
import com.talnero.cleanui.music.holder.MusicChildHolder;
import com.talnero.tools.core.lang.ContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of tracks: the file rows are MusicChildHolder rows, whose button plays the track.
 */
public class LocalChildAdapter extends ExpandableAdapter {

    public LocalChildAdapter(Context context, ContentType contentType, List<AnalyzeResult> groups) {
        super(context, contentType, groups);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_GROUP becomes a music child row.
        if (viewType == TYPE_GROUP) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new MusicChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.music_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, decides the binding, so group holders go back to
        // the base class.
        if (!(holder instanceof MusicChildHolder)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        MusicChildHolder child = (MusicChildHolder) holder;
        // The row at a child position must be a MusicItem for this cast to hold.
        MusicItem item = (MusicItem) this.mRows.get(position);
        // Holders are reused, so the edit flag is copied on every bind to follow changes in edit
        // mode.
        child.isEditable = this.mIsEditable;
        child.bindAll(item, position, this, TYPE_CHILD, new ArrayList<Object>());
        FileRowListener listener = new FileRowListener(this, item);
        child.itemView.setOnClickListener(listener);
        child.itemView.setOnLongClickListener(listener);
    }
}
