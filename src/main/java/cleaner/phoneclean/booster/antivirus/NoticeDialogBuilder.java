/*
 * Collects a result screen's icon, text, source, title and count through setters. show then starts
 * CompleteActivity with them as extras, opening an activity rather than a dialog.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Intent;

import cleaner.phoneclean.booster.antivirus.cpucooler.complete.CompleteActivity;

/**
 * Opens the result screen with a feature's notice: its icon, text, title and app count.
 */
public class NoticeDialogBuilder {
    public final Activity mActivity;
    /**
     * Until they are set, the strings are null and the icon and count are 0, and show sends those
     * values as they are.
     */
    public String mPortal;
    public int mIcon;
    public String mContent;
    public String mTitle;
    public int mAppCount;

    public NoticeDialogBuilder(Activity activity) {
        this.mActivity = activity;
    }

    public void setPortal(String portal) {
        this.mPortal = portal;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setAppCount(int count) {
        this.mAppCount = count;
    }

    /**
     * mPortal goes under KEY_FROM_SOURCE and mAppCount under KEY_COMPLETE_SIZE, so setAppCount(5)
     * makes that extra 5.
     */
    public void show() {
        Intent intent = new Intent(this.mActivity, CompleteActivity.class);
        intent.putExtra(CompleteActivity.KEY_ICON_ID, this.mIcon);
        intent.putExtra(CompleteActivity.KEY_OPTIMIZE_TEXT, this.mContent);
        intent.putExtra(CompleteActivity.KEY_FROM_SOURCE, this.mPortal);
        intent.putExtra(CompleteActivity.KEY_COMPLETE_TITLE_TEXT, this.mTitle);
        intent.putExtra(CompleteActivity.KEY_COMPLETE_SIZE, this.mAppCount);
        this.mActivity.startActivity(intent);
    }
}
