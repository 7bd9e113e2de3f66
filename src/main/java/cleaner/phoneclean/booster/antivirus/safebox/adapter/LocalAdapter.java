/*
 * Shows a list of media models (groups, videos, photos and their safebox variants) in a
 * RecyclerView, with an optional header view taking adapter position 0. getRealPosition converts
 * between adapter positions and indices in mItems, shifting by one when a header is set, and item
 * counts, view types, binding and removals all rely on that shift. getItemViewType picks a type
 * from the model's class and a safebox check, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder then copies the adapter's flags and listeners into the holder before binding
 * the model. updateItem sends the changed item as a payload so the holder refreshes through
 * updateModel, and the scroll listener follows the adapter's attach and detach.
 */
package cleaner.phoneclean.booster.antivirus.safebox.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AdapterScrollListener;
import cleaner.phoneclean.booster.antivirus.AnalyzeResult;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.FileItem;
import cleaner.phoneclean.booster.antivirus.FileOperateListener;
import cleaner.phoneclean.booster.antivirus.ImpressionTracker;
import cleaner.phoneclean.booster.antivirus.MediaItem;
import cleaner.phoneclean.booster.antivirus.OfflinePlayControl;
import cleaner.phoneclean.booster.antivirus.OfflineVideoListener;
import cleaner.phoneclean.booster.antivirus.PhotoItem;
import cleaner.phoneclean.booster.antivirus.SafeboxUtils;
import cleaner.phoneclean.booster.antivirus.VideoItem;
import cleaner.phoneclean.booster.antivirus.safebox.holder.EmptyMediaHolder;
import cleaner.phoneclean.booster.antivirus.safebox.holder.SafeboxPhotoItemHolder;
import cleaner.phoneclean.booster.antivirus.safebox.holder.SafeboxVideoItemHolder;
import cleaner.phoneclean.booster.antivirus.safebox.holder.VideoItemHolder;
import cleaner.phoneclean.booster.antivirus.safebox.holder.LocalVideoItemHolder;

import com.talnero.cleanui.base.holder.BaseLocalHolder;
import com.lenovo.anyshare.main.media.holder.ContainerHolder;
import com.lenovo.anyshare.main.media.holder.PhotoItemHolder;
import com.talnero.tools.core.lang.ContentType;

import java.util.ArrayList;
import java.util.List;

public class LocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "LocalAdapter";

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they must stay
     * distinct from each other and from 0, the value super.getItemViewType returns, which lands in
     * the default Space holder.
     */
    public static final int TYPE_CONTAINER = 0x0101;

    public static final int TYPE_PHOTO = 0x0102;

    public static final int TYPE_VIDEO = 0x0103;

    public static final int TYPE_SZCARD = 0x0104;

    public static final int TYPE_HEADER = 0x0105;

    public static final int TYPE_SAFEBOX_PHOTO = 0x0106;

    public static final int TYPE_SAFEBOX_VIDEO = 0x0107;

    /**
     * Copied into every BaseLocalHolder on each bind; a ContainerHolder is made editable only when
     * this and mIsGroupEditable are both true.
     */
    public boolean mIsEditable = true;

    public boolean mIsGroupEditable = true;

    /**
     * 录像是否可以转换成MP3
     */
    public boolean mIsVideoToMp3;

    /**
     * Applied to VideoItemHolder rows on each bind, together with mIsShowMore and the more-menu
     * listener.
     */
    public boolean mEnableRedDot;

    public boolean mIsExpanded = true;

    public boolean mIsShowMore = true;

    /**
     * 页面入口
     */
    public String mPortal = "local";

    /**
     * Index i in this list is shown at adapter position i, or at i + 1 when mHeaderView is set.
     */
    public List<MediaItem> mItems = new ArrayList<>();

    public OfflinePlayControl mOfflinePlayControl;

    public OfflineVideoListener mOfflineVideoListener;

    public VideoItemHolder.MoreMenuClickListener onMoreMenuClickListener;

    public FileOperateListener mOpListener;

    public ImpressionTracker mImpressionTracker;

    public View mHeaderView;

    /**
     * Created once so the same instance that is added on attach can be removed on detach.
     */
    public RecyclerView.OnScrollListener mScrollListener = new AdapterScrollListener(this);

    public LocalAdapter(OfflinePlayControl offlinePlayControl) {
        mOfflinePlayControl = offlinePlayControl;
    }

    private String getPortal() {
        return mPortal;
    }

    public void setPortal(String portal) {
        this.mPortal = portal;
    }

    public void setOnMoreMenuClickListener(VideoItemHolder.MoreMenuClickListener listener){
        this.onMoreMenuClickListener = listener;
    }

    public void setOpListener(FileOperateListener opListener) {
        mOpListener = opListener;
    }

    public void enableRedDot(boolean enable) {
        mEnableRedDot = enable;
    }

    public void setIsEditable(boolean editable) {
        mIsEditable = editable;
    }

    public void setIsGroupEditable(boolean groupEditable) {
        mIsGroupEditable = groupEditable;
    }

    public void setIsVideoToMp3(boolean isVideoToMp3){
        this.mIsVideoToMp3 = isVideoToMp3;
    }

    public boolean isEditable() {
        return mIsEditable;
    }

    public void setIsExpanded(boolean expand) {
        mIsExpanded = expand;
    }

    public void setIsShowMore(boolean showMore){
        mIsShowMore = showMore;
    }

    /**
     * Copies the caller's elements into the adapter's own list, so later changes to the caller's
     * list do not reach the adapter until setItems is called again; every row is then refreshed.
     */
    public void setItems(List<MediaItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setOfflineVideoListener(OfflineVideoListener listener){
        this.mOfflineVideoListener = listener;
    }


    /**
     * Replaces the equal element at its index with the given instance and notifies with the item
     * as payload, which routes to the payload overload of onBindViewHolder. Example: with a header
     * and the item at index 2, realPosition is 3.
     */
    public void updateItem(MediaItem item) {
        if (mItems.contains(item)) {
            int realPosition = getRealPosition(item);
            int index = mItems.indexOf(item);
            mItems.remove(index);
            mItems.add(index, item);
            notifyItemChanged(realPosition, item);
        }
    }

    /**
     * Callers check contains first, since indexOf returns -1 for a missing item.
     */
    private int getRealPosition(MediaItem item) {
        int index = mItems.indexOf(item);
        return mHeaderView != null ? index + 1 : index;
    }

    /**
     * Converts an adapter position to a list index; with a header, position 0 gives -1, so the
     * header row must be handled before this result is used.
     */
    private int getRealPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    /**
     * The position is read before the removal, while the item still has its index.
     */
    public synchronized void delItem(AppEntry appEntry) {
        if (!mItems.contains(appEntry)) {
            return;
        }
        int pos = getRealPosition(appEntry);
        mItems.remove(appEntry);
        notifyItemRemoved(pos);
    }

    /**
     * Does nothing if the list is empty or any item is absent. A single range is notified,
     * starting at the first given item's position and spanning items.size() rows, so it matches
     * only when the items sit next to each other in mItems. Example: with a header and items at
     * indices 3 and 4, the range starts at 4 and covers 2 rows.
     */
    public void removeItems(List<AppEntry> items) {
        if (items.isEmpty() || !mItems.containsAll(items)) {
            return;
        }
        int pos = getRealPosition(items.get(0));
        mItems.removeAll(items);
        notifyItemRangeRemoved(pos,items.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is used; it is cast to MediaItem, as updateItem supplies, and
        // applied only for a FileItem in a BaseLocalHolder. Any other payload rebinds nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MediaItem mediaItem = (MediaItem) payloads.get(0);
            if (mediaItem != null) {
                if (mediaItem instanceof FileItem) {
                    if (holder instanceof BaseLocalHolder) {
                        ((BaseLocalHolder) holder).updateModel(((FileItem) mediaItem));
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has no model to bind.
        if (holder instanceof EmptyMediaHolder){
            return;
        }
        // Positions beyond the list are left unbound.
        if (getRealPosition(position) < mItems.size()) {
            Object model = mItems.get(getRealPosition(position));
            if (holder instanceof BaseLocalHolder) {
                // Video rows also get their red-dot, show-more and more-menu settings, before the
                // settings shared by all local holders.
                if (holder instanceof VideoItemHolder){
                    ((VideoItemHolder)holder).enableRedDot(mEnableRedDot);
                    ((VideoItemHolder)holder).setIsShowMore(mIsShowMore);
                    ((VideoItemHolder)holder).setOnItemMoreClickListener(onMoreMenuClickListener);
                }
                ((BaseLocalHolder) holder).setOpListener(mOpListener).setIsEditable(mIsEditable).setIsExpanded(mIsExpanded);
                // Comes after the chained setIsEditable call, so for groups the combined flag is
                // the last value set.
                if (holder instanceof ContainerHolder) {
                    ((ContainerHolder) holder).setIsEditable(mIsEditable && mIsGroupEditable);
                }
                if (holder instanceof ContainerHolder) {
                    // This compares the adapter position, not the list index. Without a header
                    // only position 0 is the first group; with a header that position holds the
                    // header, so every bound group gets false.
                    if (position > 0) {
                        ((ContainerHolder) holder).setIsFirstGroup(false);
                    } else {
                        ((ContainerHolder) holder).setIsFirstGroup(true);
                    }
                }
                ((BaseLocalHolder) holder).bindModel((FileItem) model, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header when it is set.
        return mHeaderView == null ? mItems.size() : mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first so that getRealPosition is never given position 0 while a
        // header exists.
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // Order matters: groups first, then videos, then photos. The safebox checks cast the model
        // to AppEntry.
        Object model = mItems.get(getRealPosition(position));
        if (model instanceof AnalyzeResult) {
            return TYPE_CONTAINER;
        } else if (model instanceof VideoItem) {
            if (SafeboxUtils.Checker.isSafebox((AppEntry) model)) {
                return TYPE_SAFEBOX_VIDEO;
            }
            return TYPE_VIDEO;
        } else if (isPhotoItem((MediaItem) model)) {
            if (SafeboxUtils.Checker.isSafebox((AppEntry) model)) {
                return TYPE_SAFEBOX_PHOTO;
            }
            return TYPE_PHOTO;
        }
        // Returns 0, which onCreateViewHolder turns into an empty Space holder.
        return super.getItemViewType(position);
    }

    private boolean isPhotoItem(MediaItem mediaItem) {
        if (mediaItem instanceof PhotoItem) {
            return true;
        }
        // An AppEntry counts as a photo when either its own content type or the type looked up
        // through getContentTypeByFormat is PHOTO.
        if (mediaItem instanceof AppEntry) {
            AppEntry appItem = (AppEntry) mediaItem;
            return appItem.getContentType() == ContentType.PHOTO
               || ContentType.PHOTO == AppEntry.getContentTypeByFormat(appItem);
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_CONTAINER:
                viewHolder = new ContainerHolder(parent);
                break;
            case TYPE_HEADER:
                // The header holder wraps the adapter's own mHeaderView instead of building a view
                // from the parent.
                viewHolder = new EmptyMediaHolder(mHeaderView);
                break;
            case TYPE_PHOTO:
                viewHolder = new PhotoItemHolder(parent);
                break;
            case TYPE_VIDEO:
                VideoItemHolder holder;
                // The default portal "local" selects LocalVideoItemHolder. So does any portal string
                // that contains "local".
                if (mPortal != null && mPortal.contains("local")){
                    holder = new LocalVideoItemHolder(parent);
                }else {
                    holder = new VideoItemHolder(parent);
                }
                // The mp3 flag is applied only when the holder is created and not on bind, so
                // changing it later affects only holders created afterwards.
                holder.setIsVideoToMp3(mIsVideoToMp3);
                viewHolder = holder;
                break;
            case TYPE_SAFEBOX_PHOTO:
                viewHolder = new SafeboxPhotoItemHolder(parent);
                break;
            case TYPE_SAFEBOX_VIDEO:
                viewHolder = new SafeboxVideoItemHolder(parent);
                break;
            default:
                // Unknown types get an empty Space view so a holder is still returned.
                viewHolder = new BaseLocalHolder(new Space(parent.getContext()));
        }
        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(mScrollListener);
        // The tracker is released only on detach and only if one was set through
        // setImpressionTracker.
        if (mImpressionTracker != null) {
            mImpressionTracker.release();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void setImpressionTracker(ImpressionTracker tracker) {
        this.mImpressionTracker = tracker;
    }

    /**
     * Sends no notification, so rows already shown keep the old position mapping until the list is
     * refreshed, for example by setItems.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }
}
