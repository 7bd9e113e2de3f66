/*
 * Handles a click on an APK row by reading the row's ViewHolder from the view tag and opening
 * ApkInfoCustomDialogFragment for its item. The item is stored in ObjectStore, and the returned
 * key is passed as "scanItem". The OK and cancel listeners get this listener, the dialog and the
 * clicked view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.clean.sdk.base.status.ApkStatus;
import com.talnero.cleanui.clean.widget.ApkInfoCustomDialogFragment;

public class ApkInfoClickListener implements View.OnClickListener {

    public final ApkItemAdapter owner;

    public ApkInfoClickListener(ApkItemAdapter owner){

        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an ApkItemAdapter.ViewHolder whose item is a CleanDetailedItem,
        // otherwise the casts throw.
        ApkItemAdapter.ViewHolder tag = (ApkItemAdapter.ViewHolder) v.getTag();

        final CleanDetailedItem item = (CleanDetailedItem) tag.item;
        Bundle argument = new Bundle();
        argument.putString("scanItem", ObjectStore.add(tag.item));
        boolean isValid = true;
        // Damaged, old-version and APK_STATUS_AZED items get isViewAble false; every other status
        // keeps true.
        if (item.getApkStatus() == ApkStatus.APK_STATUS_DAMAGED || item.getApkStatus() == ApkStatus.APK_STATUS_OLD_VERSION || item.getApkStatus() == ApkStatus.APK_STATUS_AZED) {
            isValid = false;
        }
        argument.putBoolean("isViewAble", isValid);
        ApkInfoCustomDialogFragment apkInfoCustomDialogFragment = new ApkInfoCustomDialogFragment();
        apkInfoCustomDialogFragment.setOnOkListener(new ApkInfoOkListener(this, apkInfoCustomDialogFragment, v));
        apkInfoCustomDialogFragment.setOnCancelListener(new ApkInfoCancelListener(this,apkInfoCustomDialogFragment, item, v));
        apkInfoCustomDialogFragment.setArguments(argument);
        // The adapter's context must be a FragmentActivity for this cast to succeed.
        apkInfoCustomDialogFragment.show(((FragmentActivity) ApkItemAdapter.getContext(this.owner)).getSupportFragmentManager(), "ApkInfoCustomDialogFragment");
    }
}
