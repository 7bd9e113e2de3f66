/*
 * Listens for the junk SDK's setup. On success the SdkClean is stored in ScanHelper before the
 * callback runs, so it is already in place when the callback sees it. On failure the reason is
 * logged, ScanHelper's scan-error path runs, and the callback is never invoked.
 */
package cleaner.phoneclean.booster.antivirus;

import com.cloud.cleanjunksdk.SdkClean;
import com.cloud.cleanjunksdk.SdkInitListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the SDK's scanner once it is set up, then hands it to the waiting callback.
 */
public final class InitCleanCallback implements SdkInitListener {
    public final Function1<? super SdkClean, Unit> callback;

    public InitCleanCallback(Function1<? super SdkClean, Unit> callback) {
        this.callback = callback;
    }

    public void onInitSuccess(SdkClean clean) {
        ScanHelper.access$setSdkClean$p(ScanHelper.INSTANCE, clean);
        if (this.callback != null) {
            this.callback.invoke(clean);
        }
    }

    public void onInitFailed(String reason) {
        Logger.w("ScanHelper", "clean sdk init failed: " + reason);
        ScanHelper.access$onScanError(ScanHelper.INSTANCE);
    }
}
