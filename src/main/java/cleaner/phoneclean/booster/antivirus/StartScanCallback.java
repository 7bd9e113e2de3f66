package cleaner.phoneclean.booster.antivirus;

import com.cloud.cleanjunksdk.SdkClean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the scan as soon as the SDK is set up.
 */
public final class StartScanCallback implements Function1<SdkClean, Unit> {
    public static final StartScanCallback INSTANCE = new StartScanCallback();

    public Unit invoke(SdkClean clean) {
        ScanHelper.access$startScanInternal(ScanHelper.INSTANCE, clean);
        return Unit.INSTANCE;
    }
}
