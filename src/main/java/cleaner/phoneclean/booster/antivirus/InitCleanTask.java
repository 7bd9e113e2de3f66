/*
 * A Runnable whose run calls ScanHelper's initClean with the application and callback captured at
 * construction, so the SDK setup can be handed to any executor or handler.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Application;

import com.cloud.cleanjunksdk.SdkClean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InitCleanTask implements Runnable {
    public final Application application;
    public final Function1<? super SdkClean, Unit> callback;

    public InitCleanTask(Application application, Function1<? super SdkClean, Unit> callback) {
        this.application = application;
        this.callback = callback;
    }

    public void run() {
        ScanHelper.access$initClean(ScanHelper.INSTANCE, this.application, this.callback);
    }
}
