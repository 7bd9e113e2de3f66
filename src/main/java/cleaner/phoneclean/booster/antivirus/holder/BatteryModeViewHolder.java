/*
 * Caches the views of one battery mode row in a RecyclerView list. Each view is looked up once
 * from itemView when the holder is created, so binding code can reach it through a field or getter
 * without searching the row again. The setters only swap the cached reference; they do not change
 * the row's view tree.
 */
package cleaner.phoneclean.booster.antivirus.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.view.SwitchButton;

public final class BatteryModeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Java runs these field initializers after super(view) has stored itemView, so the lookups
     * search the row just passed in. Any id missing from that row leaves its field null.
     */
    public ImageView ivIcon = ((ImageView) itemView.findViewById(R.id.iv_icon));
    /**
     * This field is looked up by the title_layout id, not by an id that matches its own name.
     */
    public RelativeLayout rlSettingMode = ((RelativeLayout) itemView.findViewById(R.id.title_layout));
    public TextView settingBright = ((TextView) itemView.findViewById(R.id.tv_setting_bright));
    public TextView settingLockScreen = ((TextView) itemView.findViewById(R.id.tv_setting_lock_screen));
    public TextView settingMessage = ((TextView) itemView.findViewById(R.id.tv_setting_message));
    public TextView settingRing = ((TextView) itemView.findViewById(R.id.tv_setting_ring));
    public ConstraintLayout settingSaverInfo = ((ConstraintLayout) itemView.findViewById(R.id.cl_setting_saver_info));
    /**
     * The switch is expected to be the custom SwitchButton view; the cast throws
     * ClassCastException if the view with this id is any other type.
     */
    public SwitchButton settingSwitch = ((SwitchButton) itemView.findViewById(R.id.sw_setting_switch));
    public TextView settingTitle = ((TextView) itemView.findViewById(R.id.tv_setting_title));
    public TextView settingVibrate = ((TextView) itemView.findViewById(R.id.tv_setting_vibrate));

    public BatteryModeViewHolder(View view) {
        super(view);
    }

    public final ImageView getIvIcon() {
        return this.ivIcon;
    }

    public final RelativeLayout getRlSettingMode() {
        return this.rlSettingMode;
    }

    public final TextView getSettingBright() {
        return this.settingBright;
    }

    public final TextView getSettingLockScreen() {
        return this.settingLockScreen;
    }

    public final TextView getSettingMessage() {
        return this.settingMessage;
    }

    public final TextView getSettingRing() {
        return this.settingRing;
    }

    public final ConstraintLayout getSettingSaverInfo() {
        return this.settingSaverInfo;
    }

    public final SwitchButton getSettingSwitch() {
        return this.settingSwitch;
    }

    public final TextView getSettingTitle() {
        return this.settingTitle;
    }

    public final TextView getSettingVibrate() {
        return this.settingVibrate;
    }

    /**
     * The setters assign the field only, so the old view stays in the row, and later getter calls
     * return the new reference.
     */
    public final void setIvIcon(ImageView imageView) {
        this.ivIcon = imageView;
    }

    public final void setRlSettingMode(RelativeLayout relativeLayout) {
        this.rlSettingMode = relativeLayout;
    }

    public final void setSettingBright(TextView textView) {
        this.settingBright = textView;
    }

    public final void setSettingLockScreen(TextView textView) {
        this.settingLockScreen = textView;
    }

    public final void setSettingMessage(TextView textView) {
        this.settingMessage = textView;
    }

    public final void setSettingRing(TextView textView) {
        this.settingRing = textView;
    }

    public final void setSettingSaverInfo(ConstraintLayout constraintLayout) {
        this.settingSaverInfo = constraintLayout;
    }

    public final void setSettingSwitch(SwitchButton switchButton) {
        this.settingSwitch = switchButton;
    }

    public final void setSettingTitle(TextView textView) {
        this.settingTitle = textView;
    }

    public final void setSettingVibrate(TextView textView) {
        this.settingVibrate = textView;
    }
}
