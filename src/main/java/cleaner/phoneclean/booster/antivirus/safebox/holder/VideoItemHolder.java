/*
 * Extends the photo row for video files. It prefixes the info text with the duration, shows a red
 * dot for recently changed files, and adds a more button that hands the item to a
 * MoreMenuClickListener. The flags set by enableRedDot and setIsVideoToMp3, and the listener, are
 * plain fields read during bindModel or at click time.
 */
package cleaner.phoneclean.booster.antivirus.safebox.holder;

import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import cleaner.phoneclean.booster.antivirus.FileItem;
import cleaner.phoneclean.booster.antivirus.R;

import com.lenovo.anyshare.main.media.holder.PhotoItemHolder;

/**
 * A video's row: as a photo's, with its length, a "new" dot and a more button.
 */
public class VideoItemHolder extends PhotoItemHolder {
    public View mMoreView;
    public View mRedDotView;
    public boolean mEnableRedDot;
    public boolean mIsVideoToMp3;
    public MoreMenuClickListener mMoreMenuClickListener;

    public VideoItemHolder(ViewGroup parent) {
        super(parent);
        this.mMoreView = this.itemView.findViewById(R.id.more);
        this.mRedDotView = this.itemView.findViewById(R.id.red_dot);
        this.mMoreView.setOnClickListener(new MoreClickListener(this));
    }

    public void enableRedDot(boolean enable) {
        this.mEnableRedDot = enable;
    }

    public void setIsVideoToMp3(boolean isVideoToMp3) {
        this.mIsVideoToMp3 = isVideoToMp3;
    }

    public void setOnItemMoreClickListener(MoreMenuClickListener listener) {
        this.mMoreMenuClickListener = listener;
    }

    @Override
    public void bindModel(FileItem item, int position) {
        super.bindModel(item, position);
        // The more button shows only when mIsShowMore is on and a listener is set, so set the
        // listener before the row is bound.
        this.mMoreView.setVisibility(this.mIsShowMore && this.mMoreMenuClickListener != null ? View.VISIBLE : View.GONE);
        // New: changed within the last day.
        boolean isNew = System.currentTimeMillis() - item.getModified() < DateUtils.DAY_IN_MILLIS;
        // A modification time in the future gives a negative difference and also counts as new.
        // For example, a file changed 3 hours ago gets the dot when the dot is enabled.
        this.mRedDotView.setVisibility(this.mEnableRedDot && isNew ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getInfo(FileItem item) {
        String info = super.getInfo(item);
        // Duration is in milliseconds: 125000 becomes 125 seconds and shows as "02:05", followed
        // by two spaces and the base info. A duration of zero or less leaves the base info
        // unchanged.
        return item.getDuration() > 0 ? DateUtils.formatElapsedTime(item.getDuration() / 1000) + "  " + info : info;
    }

    public interface MoreMenuClickListener {
        void onMoreMenuClick(View view, FileItem item, boolean isVideoToMp3);
    }

    public static class MoreClickListener implements View.OnClickListener {
        public final VideoItemHolder holder;

        public MoreClickListener(VideoItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The listener and flag are read at click time, so changes made after binding still
            // apply.
            if (this.holder.mMoreMenuClickListener != null && this.holder.mItem != null) {
                this.holder.mMoreMenuClickListener.onMoreMenuClick(view, this.holder.mItem, this.holder.mIsVideoToMp3);
            }
        }
    }
}
