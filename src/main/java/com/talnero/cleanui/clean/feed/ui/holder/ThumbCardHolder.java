/*
 * Binds a feed card item to a thumbnail card view and handles taps on it. onBindViewHolder fills
 * the title, icon and button. For several feature ids it builds the title around one highlighted
 * value, which comes from preferences, storage stats or RandomUtils, and colors that value through
 * getHeightLight. onHandleAction branches on the feature id: the boost and battery cards open
 * their own routes, raise an event and close the host activity, while the other cards log a click
 * and fall back to the base handler. Both methods read the feature id from the base-class field
 * mFeedCard.
 */
package com.talnero.cleanui.clean.feed.ui.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cleaner.phoneclean.booster.antivirus.AdCardItem;
import cleaner.phoneclean.booster.antivirus.AppFilters;
import cleaner.phoneclean.booster.antivirus.CleanStateManager;
import cleaner.phoneclean.booster.antivirus.EventNotifier;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.RandomUtils;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.RouteRequest;
import cleaner.phoneclean.booster.antivirus.RouterManager;
import cleaner.phoneclean.booster.antivirus.StorageInfo;
import cleaner.phoneclean.booster.antivirus.ThumbCardItem;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.cleanui.R;
import com.talnero.cleanui.clean.feed.ui.base.BaseCardViewHolder;
import com.talnero.cleanui.clean.feed.ui.base.ThumbnailViewType;

public class ThumbCardHolder extends BaseCardViewHolder {
    /**
     * Milliseconds in a day: 1000*60*60*24 = 86,400,000, which fits in an int. It turns the time
     * since the last security scan into whole days.
     */
    public static final int ONE_DAY=1000*60*60*24;
    public ImageView mTitleIcon;
    public TextView mTitleInfo;
    public TextView mBtnInfo;
    public View mTitleView;

    public ThumbCardHolder(ViewGroup parent) {
        // attachToRoot is false because the list adds the view itself; the lookups below depend on
        // this layout's ids.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_feed_thumb_card_new, parent, false));
        mTitleView = itemView.findViewById(R.id.title_view);
        // The icon and title are looked up inside the title view, not the whole card.
        mTitleIcon = mTitleView.findViewById(R.id.icon);
        mTitleInfo = mTitleView.findViewById(R.id.title);
        mBtnInfo = itemView.findViewById(R.id.btn_stereo);
        itemView.setOnClickListener(mClickListener);
    }

    /**
     * Formats the text with highLight as its only argument, then colors the first occurrence of
     * highLight in the result. Example: format "%s%% used" with "40" gives "40% used" and colors
     * characters 0..2. If highLight also appears earlier in the fixed text, that earlier spot is
     * colored instead. If it is not found, start is -1 and the string comes back uncolored.
     */
    public SpannableString getHeightLight(String format,String highLight){
        String result=String.format(format,highLight);
        SpannableString spannableString=new SpannableString(result);
        int start=result.indexOf(highLight);
        int end=start+highLight.length();
        if(start>=0&&end<=result.length()){
            ForegroundColorSpan span=new ForegroundColorSpan(ContextCompat.getColor(ObjectStore.getContext(), R.color.color_ff4900));
            spannableString.setSpan(span,start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onHandleAction(View view) {
        // The boost and battery branches handle the click entirely here and never call super, so
        // they report the card click to AppFilters themselves.
        if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_phone_boost")){
            RouteNavigator.trackClick("/Clean/Result/BoostCard");
            AppFilters.getInstance().onCardClick(mFeedCard, mPageType, getAdapterPosition());
            Context context = view.getContext();
            RouteRequest request = RouterManager.getInstance().createRequest("/local/activity/speed");
            request.addParam("portal","local_boost");
            request.navigate(context);
            //开始加速
            EventNotifier.getInstance().notifyListeners("start_clean_boost");
            // After navigating, this closes the screen hosting the feed; if the context is not a
            // FragmentActivity, the current screen stays open.
            if(context instanceof FragmentActivity){
                ((FragmentActivity) context).finish();
            }
            return;
        }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_battery_saver")){
            RouteNavigator.trackClick("/Clean/Result/BatteryCard");
            AppFilters.getInstance().onCardClick(mFeedCard, mPageType, getAdapterPosition());
            Context context = view.getContext();
            RouteRequest request = RouterManager.getInstance().createRequest("/local/activity/power_boost");
            request.addParam("portal","local_boost");
            request.navigate(context);
            //省电
            EventNotifier.getInstance().notifyListeners("start_clean_power");
            if(context instanceof FragmentActivity){
                ((FragmentActivity) context).finish();
            }
            return;
        }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_security")){
            RouteNavigator.trackClick("/Clean/Result/SecurityCard");
            super.onHandleAction(view);
            return;
        }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_cpu")){
            RouteNavigator.trackClick("/Clean/Result/CPUCard");
            super.onHandleAction(view);
            return;
        }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_notify")){
            RouteNavigator.trackClick("/Clean/Result/NotificationCard");
            super.onHandleAction(view);
            return;
        }
        else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_deep_clean")){
            RouteNavigator.trackClick("/Clean/Result/deep_clean");
            super.onHandleAction(view);
            return;
        }
        // Feature ids not matched above go straight to the base handler, with no tracked click.
        super.onHandleAction(view);
    }

    @Override
    public void onUnbindViewHolder() {
        super.onUnbindViewHolder();
        // After the base unbind, this clears what onBindViewHolder loaded into the title icon.
        clearImageViewTagAndBitmap(mTitleIcon);
    }

    @Override
    public void onBindViewHolder(AdCardItem adCardItem) {
        super.onBindViewHolder(adCardItem);
        // Only a ThumbCardItem carries title, icon and button data; any other item keeps just what
        // the base bind set.
        if (!(adCardItem instanceof ThumbCardItem)) {
            return;
        }
        ThumbCardItem item = (ThumbCardItem) adCardItem;
        // An empty title leaves the text view unchanged, so a recycled holder may still show a
        // previous card's title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_cpu")){
                // Uses the stored CPU temperature, or "20" when none is saved.
                mTitleInfo.setText(getHeightLight(item.getTitle(), Prefs.getPrefString("cpu_temperature","20")));
            }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_security")){
                long time=Prefs.getPrefLong("security_scan_time",0L);
                int day=1;
                if(time>0){
                    // Whole days since the stored scan time, rounded down and clamped to at least
                    // 1. Example: a scan 3.5 days ago gives 3; one 5 hours ago gives 0, shown as
                    // 1. With no saved time (0), the value stays 1.
                    day=(int)((System.currentTimeMillis()-time)/ONE_DAY);
                    if(day<1){
                        day=1;
                    }
                }
                mTitleInfo.setText(getHeightLight(item.getTitle(),String.valueOf(day)));
            }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_battery_saver")){
                int percent = RandomUtils.randomInRange(20, 10);
                mTitleInfo.setText(getHeightLight(item.getTitle(),String.valueOf(percent)));
            }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_phone_boost")){
                // Uses the stored RAM usage text, or "40%" when none is saved.
                mTitleInfo.setText(getHeightLight(item.getTitle(),Prefs.getPrefString("ram_usage","40%")));
            }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_deep_clean")){
                // Storage stats are refreshed before usagePercent is read, so the title shows
                // current usage.
                StorageInfo.refresh(ObjectStore.getContext());
                mTitleInfo.setText(getHeightLight(item.getTitle(),StorageInfo.usagePercent+"%"));
            }else{
                mTitleInfo.setText(item.getTitle());
            }
        }

        // Icon and thumbnail URLs load the same way. With neither, nothing is loaded and the icon
        // keeps its current drawable.
        if (item.hasIconUrl()) {
            loadFeedCardThumb(mTitleIcon, item, ThumbnailViewType.ICON, false, R.drawable.feed_common_icon_small_bg);
        } else if (item.hasThumbUrl()) {
            loadFeedCardThumb(mTitleIcon, item, ThumbnailViewType.ICON, false, R.drawable.feed_common_icon_small_bg);
        }

        if (!TextUtils.isEmpty(item.getButtonText())) {
            mBtnInfo.setText(item.getButtonText());
        }

        // For each listed card, an event is reported only when its feature is disabled in the
        // config; the deep clean card reports on every bind.
        if(item.getFeatureId().equalsIgnoreCase("feed_clean_phone_boost")){
            if(!CleanStateManager.FeatureConfigHolder.getFeatureConfig().isBoostEnabled()) {
                RouteNavigator.reportEvent("/Clean/Result/BoostCard");
            }
        } else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_battery_saver")){
            if(!CleanStateManager.FeatureConfigHolder.getFeatureConfig().isBatteryEnabled()) {
                RouteNavigator.reportEvent("/Clean/Result/BatteryCard");
            }
        } else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_security")){
            if(!CleanStateManager.FeatureConfigHolder.getFeatureConfig().isSecurityEnabled()) {
                RouteNavigator.reportEvent("/Clean/Result/SecurityCard");
            }
        } else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_cpu")){
            if(!CleanStateManager.FeatureConfigHolder.getFeatureConfig().isCpuEnabled()) {
                RouteNavigator.reportEvent("/Clean/Result/CPUCard");
            }
        } else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_notify")){
            if(!CleanStateManager.FeatureConfigHolder.getFeatureConfig().isNotifyEnabled()) {
                RouteNavigator.reportEvent("/Clean/Result/NotificationCard");
            }
        }else if(mFeedCard.getFeatureId().equalsIgnoreCase("feed_clean_deep_clean")){
            RouteNavigator.reportEvent("/Clean/Result/deep_clean");
        }
    }
}
