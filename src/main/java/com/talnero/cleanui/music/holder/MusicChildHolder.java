/*
 * Binds one music track to a list row. The constructor looks up the row's views once. bindAll
 * fills the name, size, detail, check state, thumbnail, more button and play animation.
 * bindPartial refreshes only the check state and the play animation. The play animation follows
 * MusicPlayerManager's current track and state, and the animation view's tag records whether it
 * was last started or stopped.
 */
package com.talnero.cleanui.music.holder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.phoneclean.booster.antivirus.ItemMoreClickListener;
import cleaner.phoneclean.booster.antivirus.CheckStateHelper;
import cleaner.phoneclean.booster.antivirus.LocalChildAdapter;
import cleaner.phoneclean.booster.antivirus.DurationFormatter;
import cleaner.phoneclean.booster.antivirus.CountFormatter;
import cleaner.phoneclean.booster.antivirus.MusicPlayerManager;
import cleaner.phoneclean.booster.antivirus.AppEntry;
import cleaner.phoneclean.booster.antivirus.SizeFormatter;
import cleaner.phoneclean.booster.antivirus.MusicItem;
import cleaner.phoneclean.booster.antivirus.ThumbnailLoader;

import com.talnero.cleanui.R;
import com.talnero.cleanui.base.BaseLocalChildHolder;
import com.talnero.cleanui.base.MediaState;

import java.util.List;

public class MusicChildHolder extends BaseLocalChildHolder<View, MusicItem> {
    public static final int DETAIL_TYPE_DISPLAY_PLAY_COUNT = 2;
    public static final int DETAIL_TYPE_DISPLAY_NONE = 0;
    public static final int DETAIL_TYPE_DISPLAY_DURATION = 1;
    public MusicItem mData;
    /**
     * The default 0 equals DETAIL_TYPE_DISPLAY_NONE, so the detail text is left untouched unless
     * this is set to 1 or 2.
     */
    public int mDetailType = 0;
    public TextView mDetail;
    public TextView mName;
    public ImageView mMoreBtn;
    public ImageView mPlayAnimView;
    public TextView mSize;
    public View ivFavouritesMark;

    public MusicChildHolder(View contentView) {
        super(contentView);
        mName = contentView.findViewById(R.id.child_item_name);
        mView = contentView.findViewById(R.id.child_item_icon);
        mSize = contentView.findViewById(R.id.child_item_size);
        mDetail = contentView.findViewById(R.id.child_item_detail);
        mCheckView = contentView.findViewById(R.id.child_item_check);
        mMoreBtn = contentView.findViewById(R.id.btn_more);
        ivFavouritesMark = contentView.findViewById(R.id.iv_favourites_mark);
        mPlayAnimView = contentView.findViewById(R.id.play_anim_view);
    }

    /**
     * Type 2 with an item that is not a MusicItem sets nothing. Any exception from a formatter is
     * swallowed, leaving whatever text the view already had.
     */
    private void updateChildDetail(TextView detailView, AppEntry item){
        if(mDetailType == DETAIL_TYPE_DISPLAY_NONE){
            return;
        }
        try {
            if(mDetailType == DETAIL_TYPE_DISPLAY_DURATION){
                detailView.setText(DurationFormatter.format(item.getDuration()));
            }else if(mDetailType == DETAIL_TYPE_DISPLAY_PLAY_COUNT && item instanceof MusicItem){
                detailView.setText(CountFormatter.format(contentView.getContext(),((MusicItem) item).getPlayCount()));
            }
        }catch (Exception ignored){
        }
    }

    @Override
    public void updateCheck(boolean isChecked) {
        super.updateCheck(isChecked);
        // The more button is hidden while the list is editable and shown otherwise.
        this.mMoreBtn.setVisibility(this.isEditable ? View.GONE : View.VISIBLE);
    }

    /**
     * The tag is null, true after the animation was started, or false after it was stopped. It
     * lets each branch reset the drawable only when the state changes. For example, if the current
     * track is paused and the tag is true, the drawable is reset, the tag becomes false and the
     * animation stops. If the track is playing, or is PREPARING or PREPARED, with the tag null or
     * false, the animation starts.
     */
    public void updatePlayAnimView(AppEntry appEntry) {
        if (mPlayAnimView == null || appEntry == null) {
            return;
        }
        // TextUtils.equals treats two null ids as equal and one null as unequal.
        if (MusicPlayerManager.getCurrentMusic() != null && TextUtils.equals(MusicPlayerManager.getCurrentMusic().getId(), appEntry.getId())) {
            mPlayAnimView.setVisibility(View.VISIBLE);
            if (!MusicPlayerManager.isPlaying() && MusicPlayerManager.getState() != MediaState.PREPARING && MusicPlayerManager.getState() != MediaState.PREPARED) {
                if (mPlayAnimView.getTag() == null || ((Boolean) mPlayAnimView.getTag()).booleanValue()) {
                    // Setting the resource again gives a new drawable, which is cast to
                    // AnimationDrawable before it is stopped.
                    mPlayAnimView.setImageResource(R.drawable.play_animation_orange);
                    AnimationDrawable animationDrawable = (AnimationDrawable) mPlayAnimView.getDrawable();
                    mPlayAnimView.setTag(false);
                    animationDrawable.stop();
                    return;
                }
                return;
            } else if (mPlayAnimView.getTag() == null || !((Boolean) mPlayAnimView.getTag()).booleanValue()) {
                mPlayAnimView.setImageResource(R.drawable.play_animation_orange);
                AnimationDrawable animationDrawable = (AnimationDrawable) mPlayAnimView.getDrawable();
                mPlayAnimView.setTag(true);
                animationDrawable.start();
                return;
            } else {
                return;
            }
        }
        // Rows other than the current track hide the animation. Their tag is kept as it is.
        mPlayAnimView.setVisibility(View.GONE);
    }


    @Override
    public void bindAll(MusicItem data, int position, LocalChildAdapter adapter, int childType, List<Object> payloads) {
        mData = data;
        mName.setText(data.getName());
        mSize.setText(SizeFormatter.format(data.getSize()));
        updateChildDetail(mDetail,data);
        boolean isChecked = CheckStateHelper.isChecked(data);
        updateCheck(isChecked);
        ThumbnailLoader.loadImage(contentView.getContext(), data, (ImageView) mView, R.drawable.music_player_list_default_icon);
        // The item is stored on the button's tag, and the listener receives this holder.
        mMoreBtn.setTag(data);
        mMoreBtn.setOnClickListener(new ItemMoreClickListener(this));
        updatePlayAnimView(data);
    }

    /**
     * The name, size, detail and thumbnail are not rebound here, and the payloads are not
     * inspected.
     */
    @Override
    public void bindPartial(MusicItem item, int childPosition, LocalChildAdapter adapter, int childType, List<Object> payloads) {
        boolean isChecked = CheckStateHelper.isChecked(item);
        updateCheck(isChecked);
        updatePlayAnimView(item);
    }
}
