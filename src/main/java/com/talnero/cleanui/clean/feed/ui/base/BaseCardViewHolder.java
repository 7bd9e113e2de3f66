/*
 * Base holder for result-feed cards. Bind stores the card. When a card is bound, a shared click
 * listener reports the click with the page type and position and then navigates to the card's
 * action route. Glide helpers load a card thumbnail and clear an image view.
 */
package com.talnero.cleanui.clean.feed.ui.base;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cleaner.phoneclean.booster.antivirus.AdCardItem;
import cleaner.phoneclean.booster.antivirus.AppFilters;
import cleaner.phoneclean.booster.antivirus.RouterManager;
import cleaner.phoneclean.booster.antivirus.ThumbCardItem;

import com.talnero.base.holder.BaseRecyclerViewHolder;

/**
 * A result-feed card: a tap reports the click and opens the card's route.
 */
public class BaseCardViewHolder extends BaseRecyclerViewHolder<AdCardItem> {
    public AdCardItem mFeedCard;
    public String mPageType;
    public final View.OnClickListener mClickListener = new CardClickListener(this);

    public BaseCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(AdCardItem item) {
        super.onBindViewHolder(item);
        this.mFeedCard = item;
    }

    public void onUnbindViewHolder() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onHandleAction(View view) {
        // mPageType is not assigned in this class, so it stays null unless a subclass or caller
        // sets it.
        AppFilters.getInstance().onCardClick(this.mFeedCard, this.mPageType, getAdapterPosition());
        RouterManager.getInstance().createRequest(this.mFeedCard.getAction()).navigate(view.getContext());
    }

    public void loadFeedCardThumb(ImageView view, ThumbCardItem item, ThumbnailViewType type, boolean round, int placeholder) {
        // Only the icon URL and the placeholder are used; type and round do not change the load.
        Glide.with(view).load(item.getIconUrl()).placeholder(placeholder).into(view);
    }

    public void clearImageViewTagAndBitmap(ImageView view) {
        // Clearing the Glide request before setting the drawable to null keeps a late load from
        // filling a recycled view.
        Glide.with(view).clear(view);
        view.setImageDrawable(null);
    }

    public static class CardClickListener implements View.OnClickListener {
        public final BaseCardViewHolder holder;

        public CardClickListener(BaseCardViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Clicks before any bind are ignored.
            if (this.holder.mFeedCard != null) {
                this.holder.onHandleAction(view);
            }
        }
    }
}
