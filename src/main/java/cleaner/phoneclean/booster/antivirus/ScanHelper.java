/*
 * Gathers junk-scan results from a cleaning SDK into a fixed set of static CleanGroup totals and
 * item lists, and passes progress and completion to a single ScanCallback. init queues
 * InitCleanTask on BackgroundExecutor, and initClean starts SDK setup. requestScan either replays
 * the last finished result or queues ForceScanTask, and startScan cancels any running SDK scan and
 * starts it again with cleanCallback as listener. The per-item emit methods add sizes and items to
 * the matching group and list, while the per-category finish methods set a flag and call
 * checkAllFinish, which delivers the whole result once the ad, apk, app-cache, residual and log
 * flags are all set. All state is static and shared by every caller, and CleanManager's status
 * moves through INIT, SCANNING, SCAN_STOP and SCANNED along the way.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.cloud.cleanjunksdk.AdJunk;
import com.cloud.cleanjunksdk.ApkJunk;
import com.cloud.cleanjunksdk.CacheJunk;
import com.cloud.cleanjunksdk.CachePath;
import com.cloud.cleanjunksdk.LogJunk;
import com.cloud.cleanjunksdk.ResidualJunk;
import com.cloud.cleanjunksdk.SdkClean;
import com.cloud.cleanjunksdk.SdkInitializer;
import com.cloud.cleanjunksdk.SdkScanListener;
import com.cloud.cleanjunksdk.tools.Region;
import com.talnero.clean.sdk.base.junk.CleanDetailedItem;
import com.talnero.clean.sdk.base.status.CleanStatus;
import com.talnero.clean.sdk.service.callback.ScanInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanHelper {
    /**
     * Handle to the SDK, stored through access$setSdkClean$p; while it is non-null initClean
     * returns without setting anything up, and every scan, cancel and restart in this class goes
     * through it.
     */
    public static SdkClean sdkClean;
    /**
     * Completion flags for each category. checkAllFinish requires only adFinish, apkFinish,
     * appCacheFinish, residualFinish and logFinish, and of the rest it only logs docFinish;
     * resetFlags clears all twelve.
     */
    public static boolean adFinish;
    public static boolean apkFinish;
    public static boolean thirdFinish;
    public static boolean logFinish;
    public static boolean appCacheFinish;
    public static boolean residualFinish;
    public static boolean fourthFinish;
    public static boolean fifthFinish;
    public static boolean sixthFinish;
    public static boolean seventhFinish;
    public static boolean eighthFinish;
    public static boolean docFinish;
    /**
     * Single receiver for progress and results; while it is null every notification in this class
     * is skipped, but status changes and data updates still happen.
     */
    public static ScanCallback scanCallback;
    /**
     * Stored by initClean. While it is null, startScan and startScanInternal hand the current
     * groups straight to the callback instead of scanning.
     */
    public static Application appContext;
    /**
     * Set to true after a result is delivered in onScanAllFinished, and cleared by onScanStarted
     * and by every onScanFinishedType call.
     */
    public static volatile boolean hasNotifiedResult;
    /**
     * Lets requestScan(false) replay the stored result instead of rescanning; onScanStarted clears
     * it and onScanAllFinished sets it only after the callback returns.
     */
    public static volatile boolean allScanFinished;
    /**
     * Holds the argument of the latest requestScan call, which onScanAllFinished reads.
     */
    public static volatile boolean scanForced;
    public static final ScanHelper INSTANCE = new ScanHelper();
    /**
     * Thirteen groups are configured by initData, but only cacheGroup, residualGroup,
     * junkLogGroup, adGroup and apkGroup are placed in groups; the other eight are reset there and
     * not added to the list the callback receives.
     */
    public static final CleanGroup adGroup = new CleanGroup();
    public static final CleanGroup apkGroup = new CleanGroup();
    public static final CleanGroup logGroup = new CleanGroup();
    public static final CleanGroup junkLogGroup = new CleanGroup();
    public static final CleanGroup cacheGroup = new CleanGroup();
    public static final CleanGroup residualGroup = new CleanGroup();
    public static final CleanGroup fileGroup = new CleanGroup();
    public static final CleanGroup mediaGroup = new CleanGroup();
    public static final CleanGroup obbGroup = new CleanGroup();
    public static final CleanGroup thumbnailGroup = new CleanGroup();
    public static final CleanGroup emptyFolderGroup = new CleanGroup();
    public static final CleanGroup tempGroup = new CleanGroup();
    public static final CleanGroup memoryGroup = new CleanGroup();
    /**
     * Parallel to childItems: index i of childItems holds the items behind groups index i. The
     * callback receives these same list objects, so a later initData clears and refills what a
     * consumer is holding.
     */
    public static final ArrayList<CleanGroup> groups = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> adItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> apkItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> otherItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> logItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> cacheItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> residualItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> thumbnailItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> mediaItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> fileItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> memoryItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> emptyItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> tempItems = new ArrayList<>();
    public static final ArrayList<CleanDetailedItem> obbItems = new ArrayList<>();
    /**
     * Built by initData as cacheItems, residualItems, logItems, adItems, apkItems, matching the
     * order of groups; logItems therefore pairs with junkLogGroup, not logGroup.
     */
    public static final List<List<CleanDetailedItem>> childItems = new ArrayList<>();
    /**
     * One listener instance, passed to the SDK by startScanInternal for every scan.
     */
    public static final SdkScanListener cleanCallback = new CleanScanListener();

    static {
        // Static initializers run in textual order, so this block has to stay below the field
        // initializers; initData reads the groups, lists and CleanConfig, and moving the block
        // higher would hit fields that are still null.
        INSTANCE.initData();
    }

    // Accessors used by the scan callbacks and background tasks.
    public static final void access$initClean(ScanHelper helper, Application application, Function1 callback) {
        helper.initClean(application, callback);
    }

    public static final void access$onAdScanFinished(ScanHelper helper) {
        helper.onAdScanFinished();
    }

    public static final void access$onApkScanFinished(ScanHelper helper) {
        helper.onApkScanFinished();
    }

    public static final void access$onAppCacheScanFinished(ScanHelper helper) {
        helper.onAppCacheScanFinished();
    }

    public static final void access$onScanError(ScanHelper helper) {
        helper.onScanError();
    }

    public static final void access$onLogScanFinished(ScanHelper helper) {
        helper.onLogScanFinished();
    }

    public static final void access$onResidualScanFinished(ScanHelper helper) {
        helper.onResidualScanFinished();
    }

    public static final void access$onScanStarted(ScanHelper helper) {
        helper.onScanStarted();
    }

    public static final void access$onScanTimeOut(ScanHelper helper) {
        helper.onScanTimeOut();
    }

    public static final void access$startScan(ScanHelper helper) {
        helper.startScan();
    }

    public static final boolean access$isMainThread(ScanHelper helper) {
        return helper.isMainThread();
    }

    public static final void access$startScanInternal(ScanHelper helper, SdkClean clean) {
        helper.startScanInternal(clean);
    }

    public static final void access$onAdJunkEmitOne(ScanHelper helper, AdJunk junk) {
        helper.onAdJunkEmitOne(junk);
    }

    public static final void access$onApkJunkEmitOne(ScanHelper helper, ApkJunk junk) {
        helper.onApkJunkEmitOne(junk);
    }

    public static final void access$onCacheJunkEmitOne(ScanHelper helper, CacheJunk junk) {
        helper.onCacheJunkEmitOne(junk);
    }

    public static final void access$onLogJunkEmitOne(ScanHelper helper, LogJunk junk) {
        helper.onLogJunkEmitOne(junk);
    }

    public static final void access$onResidualEmitOne(ScanHelper helper, ResidualJunk junk) {
        helper.onResidualEmitOne(junk);
    }

    /**
     * Writes the static field and ignores helper; this is how the SDK handle becomes non-null and
     * how later initClean calls turn into no-ops.
     */
    public static final void access$setSdkClean$p(ScanHelper helper, SdkClean clean) {
        sdkClean = clean;
    }

    /**
     * Returns the live shared list, not a snapshot.
     */
    public final List<List<CleanDetailedItem>> getChildItems() {
        return childItems;
    }

    /**
     * Adds up groupSize over the five listed groups, so the eight unlisted groups never count. For
     * example, cache at 1,000 plus apk at 500 with the rest at 0 gives 1,500. A null groupSize
     * makes the Intrinsics check throw instead of being treated as zero.
     */
    public final long getTotalSize() {
        Iterator<CleanGroup> it = groups.iterator();
        long sum = 0L;
        while (it.hasNext()) {
            Long groupSize = it.next().getGroupSize();
            Intrinsics.checkNotNullExpressionValue(groupSize, "cleanGroupItem.groupSize");
            sum += groupSize;
        }
        return sum;
    }

    public final ArrayList<CleanGroup> getGroups() {
        return groups;
    }

    /**
     * Resets every group in the same way: a state code, a default checked flag (ad, apk, log and
     * junkLog start checked, the others unchecked), a title from CleanConfig, collapsed, an empty
     * description and a size of 0. It then rebuilds groups and childItems, clears every item list
     * and clears the flags. onScanStarted calls it before any SDK scan request.
     */
    public final void initData() {
        Log.d("jdoe:ScanHelper", "initData()");
        Long zero = 0L;
        CleanGroup cleanGroup = adGroup;
        cleanGroup.setGroupSize(zero);
        cleanGroup.setState(3);
        cleanGroup.setChecked(true);
        // Linear search for the first CleanConfig record whose type equals the state code just set
        // (3 for the ad group); if none matches, record ends as null.
        Iterator<CleanRecord> it = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record;
        while (true) {
            if (!it.hasNext()) {
                record = null;
                break;
            }
            record = it.next();
            if (record.getType() == 3) {
                break;
            }
        }
        // The title changes only when a matching record exists; otherwise the group keeps whatever
        // title it had from an earlier call.
        if (record != null) {
            cleanGroup.setGroupSize(record.getSize());
            cleanGroup.setTitle(record.getTitle());
        }
        cleanGroup.setExpanded(false);
        cleanGroup.setGroupSize(cleanGroup.getItemsSize());
        cleanGroup.setDescription("");
        // The group size ends at 0, so the emit methods start adding from zero on each new scan.
        cleanGroup.setGroupSize(0L);
        CleanGroup cleanGroup2 = apkGroup;
        cleanGroup2.setGroupSize(zero);
        cleanGroup2.setState(0);
        cleanGroup2.setChecked(true);
        Iterator<CleanRecord> it2 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record2;
        while (true) {
            if (!it2.hasNext()) {
                record2 = null;
                break;
            }
            record2 = it2.next();
            if (record2.getType() == 0) {
                break;
            }
        }
        if (record2 != null) {
            cleanGroup2.setGroupSize(record2.getSize());
            cleanGroup2.setTitle(record2.getTitle());
        }
        cleanGroup2.setExpanded(false);
        cleanGroup2.setGroupSize(cleanGroup2.getItemsSize());
        cleanGroup2.setDescription("");
        cleanGroup2.setGroupSize(0L);
        CleanGroup cleanGroup3 = logGroup;
        cleanGroup3.setGroupSize(zero);
        cleanGroup3.setState(17);
        cleanGroup3.setChecked(true);
        Iterator<CleanRecord> it3 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record3;
        while (true) {
            if (!it3.hasNext()) {
                record3 = null;
                break;
            }
            record3 = it3.next();
            if (record3.getType() == 17) {
                break;
            }
        }
        if (record3 != null) {
            cleanGroup3.setGroupSize(record3.getSize());
            cleanGroup3.setTitle(record3.getTitle());
        }
        cleanGroup3.setExpanded(false);
        cleanGroup3.setGroupSize(cleanGroup3.getItemsSize());
        cleanGroup3.setDescription("");
        cleanGroup3.setGroupSize(0L);
        CleanGroup cleanGroup4 = junkLogGroup;
        cleanGroup4.setGroupSize(zero);
        cleanGroup4.setState(6);
        cleanGroup4.setChecked(true);
        Iterator<CleanRecord> it4 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record4;
        while (true) {
            if (!it4.hasNext()) {
                record4 = null;
                break;
            }
            record4 = it4.next();
            if (record4.getType() == 6) {
                break;
            }
        }
        if (record4 != null) {
            cleanGroup4.setGroupSize(record4.getSize());
            cleanGroup4.setTitle(record4.getTitle());
        }
        cleanGroup4.setExpanded(false);
        cleanGroup4.setGroupSize(cleanGroup4.getItemsSize());
        cleanGroup4.setDescription("");
        cleanGroup4.setGroupSize(0L);
        CleanGroup cacheLocal = cacheGroup;
        cacheLocal.setGroupSize(zero);
        cacheLocal.setState(1);
        cacheLocal.setChecked(false);
        Iterator<CleanRecord> it5 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record5;
        while (true) {
            if (!it5.hasNext()) {
                record5 = null;
                break;
            }
            record5 = it5.next();
            if (record5.getType() == 1) {
                break;
            }
        }
        if (record5 != null) {
            cacheLocal.setGroupSize(record5.getSize());
            cacheLocal.setTitle(record5.getTitle());
        }
        cacheLocal.setExpanded(false);
        cacheLocal.setGroupSize(cacheLocal.getItemsSize());
        cacheLocal.setDescription("");
        cacheLocal.setGroupSize(0L);
        CleanGroup residualLocal = residualGroup;
        residualLocal.setGroupSize(zero);
        residualLocal.setState(2);
        residualLocal.setChecked(false);
        Iterator<CleanRecord> it6 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record6;
        while (true) {
            if (!it6.hasNext()) {
                record6 = null;
                break;
            }
            record6 = it6.next();
            if (record6.getType() == 2) {
                break;
            }
        }
        if (record6 != null) {
            residualLocal.setGroupSize(record6.getSize());
            residualLocal.setTitle(record6.getTitle());
        }
        residualLocal.setExpanded(false);
        residualLocal.setGroupSize(residualLocal.getItemsSize());
        residualLocal.setDescription("");
        residualLocal.setGroupSize(0L);
        CleanGroup cleanGroup5 = fileGroup;
        cleanGroup5.setGroupSize(zero);
        cleanGroup5.setState(12);
        cleanGroup5.setChecked(false);
        Iterator<CleanRecord> it7 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record7;
        while (true) {
            if (!it7.hasNext()) {
                record7 = null;
                break;
            }
            record7 = it7.next();
            if (record7.getType() == 12) {
                break;
            }
        }
        if (record7 != null) {
            cleanGroup5.setGroupSize(record7.getSize());
            cleanGroup5.setTitle(record7.getTitle());
        }
        cleanGroup5.setExpanded(false);
        cleanGroup5.setGroupSize(cleanGroup5.getItemsSize());
        cleanGroup5.setDescription("");
        cleanGroup5.setGroupSize(0L);
        CleanGroup cleanGroup6 = obbGroup;
        cleanGroup6.setGroupSize(zero);
        cleanGroup6.setState(8);
        cleanGroup6.setChecked(false);
        Iterator<CleanRecord> it8 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record8;
        while (true) {
            if (!it8.hasNext()) {
                record8 = null;
                break;
            }
            record8 = it8.next();
            if (record8.getType() == 8) {
                break;
            }
        }
        if (record8 != null) {
            cleanGroup6.setGroupSize(record8.getSize());
            cleanGroup6.setTitle(record8.getTitle());
        }
        cleanGroup6.setExpanded(false);
        cleanGroup6.setGroupSize(cleanGroup6.getItemsSize());
        cleanGroup6.setDescription("");
        cleanGroup6.setGroupSize(0L);
        CleanGroup cleanGroup7 = mediaGroup;
        cleanGroup7.setGroupSize(zero);
        cleanGroup7.setState(10);
        cleanGroup7.setChecked(false);
        Iterator<CleanRecord> it9 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record9;
        while (true) {
            if (!it9.hasNext()) {
                record9 = null;
                break;
            }
            record9 = it9.next();
            if (record9.getType() == 10) {
                break;
            }
        }
        if (record9 != null) {
            cleanGroup7.setGroupSize(record9.getSize());
            cleanGroup7.setTitle(record9.getTitle());
        }
        cleanGroup7.setExpanded(false);
        cleanGroup7.setGroupSize(cleanGroup7.getItemsSize());
        cleanGroup7.setDescription("");
        cleanGroup7.setGroupSize(0L);
        CleanGroup cleanGroup8 = thumbnailGroup;
        cleanGroup8.setGroupSize(zero);
        cleanGroup8.setState(15);
        cleanGroup8.setChecked(false);
        Iterator<CleanRecord> it10 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record10;
        while (true) {
            if (!it10.hasNext()) {
                record10 = null;
                break;
            }
            record10 = it10.next();
            if (record10.getType() == 15) {
                break;
            }
        }
        if (record10 != null) {
            cleanGroup8.setGroupSize(record10.getSize());
            cleanGroup8.setTitle(record10.getTitle());
        }
        cleanGroup8.setExpanded(false);
        cleanGroup8.setGroupSize(cleanGroup8.getItemsSize());
        cleanGroup8.setDescription("");
        cleanGroup8.setGroupSize(0L);
        CleanGroup cleanGroup9 = emptyFolderGroup;
        cleanGroup9.setGroupSize(0L);
        cleanGroup9.setState(13);
        cleanGroup9.setChecked(false);
        Iterator<CleanRecord> it11 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record11;
        while (true) {
            if (!it11.hasNext()) {
                record11 = null;
                break;
            }
            record11 = it11.next();
            if (record11.getType() == 13) {
                break;
            }
        }
        if (record11 != null) {
            cleanGroup9.setGroupSize(record11.getSize());
            cleanGroup9.setTitle(record11.getTitle());
        }
        cleanGroup9.setExpanded(false);
        cleanGroup9.setGroupSize(cleanGroup9.getItemsSize());
        cleanGroup9.setDescription("");
        cleanGroup9.setGroupSize(0L);
        CleanGroup cleanGroup10 = tempGroup;
        cleanGroup10.setGroupSize(zero);
        cleanGroup10.setState(16);
        cleanGroup10.setChecked(false);
        Iterator<CleanRecord> it12 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record12;
        while (true) {
            if (!it12.hasNext()) {
                record12 = null;
                break;
            }
            record12 = it12.next();
            if (record12.getType() == 16) {
                break;
            }
        }
        if (record12 != null) {
            cleanGroup10.setGroupSize(record12.getSize());
            cleanGroup10.setTitle(record12.getTitle());
        }
        cleanGroup10.setExpanded(false);
        cleanGroup10.setGroupSize(cleanGroup10.getItemsSize());
        cleanGroup10.setDescription("");
        cleanGroup10.setGroupSize(0L);
        CleanGroup cleanGroup11 = memoryGroup;
        cleanGroup11.setGroupSize(zero);
        cleanGroup11.setState(4);
        cleanGroup11.setChecked(false);
        Iterator<CleanRecord> it13 = CleanConfig.INSTANCE.getRecords().iterator();
        CleanRecord record13;
        while (true) {
            if (!it13.hasNext()) {
                record13 = null;
                break;
            }
            record13 = it13.next();
            if (record13.getType() == 4) {
                break;
            }
        }
        if (record13 != null) {
            cleanGroup11.setGroupSize(record13.getSize());
            cleanGroup11.setTitle(record13.getTitle());
        }
        cleanGroup11.setExpanded(false);
        cleanGroup11.setGroupSize(cleanGroup11.getItemsSize());
        cleanGroup11.setDescription("");
        cleanGroup11.setGroupSize(0L);
        // The order here fixes the group indices that childItems (built below) must follow;
        // reordering one list without the other mismatches groups and their items in the callback.
        groups.clear();
        groups.addAll(CollectionsKt.listOf(new CleanGroup[]{cacheGroup, residualGroup, junkLogGroup, adGroup, apkGroup}));
        adItems.clear();
        apkItems.clear();
        otherItems.clear();
        logItems.clear();
        cacheItems.clear();
        residualItems.clear();
        fileItems.clear();
        thumbnailItems.clear();
        mediaItems.clear();
        memoryItems.clear();
        obbItems.clear();
        emptyItems.clear();
        tempItems.clear();
        childItems.clear();
        // The same five categories in the same order as groups: cache, residual, log items (shown
        // under junkLogGroup), ad, apk.
        childItems.addAll((List) CollectionsKt.arrayListOf(new List[]{cacheItems, residualItems, logItems, adItems, apkItems}));
        // Clearing the flags here means every onScanStarted starts a scan with no category marked
        // finished.
        resetFlags();
    }

    /**
     * Clears all twelve completion flags; checkAllFinish cannot fire again until ad, apk,
     * app-cache, residual and log have each finished anew.
     */
    public final void resetFlags() {
        adFinish = false;
        apkFinish = false;
        appCacheFinish = false;
        residualFinish = false;
        thirdFinish = false;
        logFinish = false;
        fourthFinish = false;
        fifthFinish = false;
        sixthFinish = false;
        seventhFinish = false;
        eighthFinish = false;
        docFinish = false;
    }

    /**
     * Synchronized on the instance, the same lock startScan holds when it calls in. Returns at
     * once once an SDK handle exists; otherwise it stores the application, asks SdkInitializer to
     * set up the SDK with InitCleanCallback wrapping callback, and sets the status to INIT right
     * after that request.
     */
    public final synchronized void initClean(Application application, Function1<? super SdkClean, Unit> callback) {
        Log.d("jdoe:ScanHelper", "initClean(clean==null?" + sdkClean + "):isMainThread=" + isMainThread());
        if (sdkClean != null) {
            return;
        }
        appContext = application;
        SdkInitializer.init(application, application, Region.INTL, new InitCleanCallback(callback));
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        instance.setStatus(CleanStatus.INIT);
    }

    /**
     * Default-argument bridge: bit 2 of mask means the caller left out callback, so null is
     * passed. For example, init(application) passes mask 2 and ends in init(application, null).
     */
    public static void init$default(ScanHelper helper, Application application, Function1 callback, int mask, Object unused) {
        helper.init(application, (mask & 2) != 0 ? null : callback);
    }

    /**
     * application must be non-null, which the Intrinsics check enforces at once; the set-up work
     * then runs on BackgroundExecutor rather than the caller's thread.
     */
    public final void init(Application application, Function1<? super SdkClean, Unit> callback) {
        Intrinsics.checkNotNullParameter(application, "application");
        BackgroundExecutor.execute(new InitCleanTask(application, callback));
    }

    public final void init(Application application) {
        init$default(this, application, null, 2, null);
    }

    // Reuses the last result unless a forced scan is requested.
    public final void requestScan(boolean forced) {
        // Stored before the branch so the value is already set when onScanAllFinished runs on
        // either path.
        scanForced = forced;
        // Replay path: after a finished scan, requestScan(false) delivers the existing groups and
        // childItems again without touching the SDK; requestScan(true) always goes on to a new
        // scan.
        if (!forced && allScanFinished) {
            onScanAllFinished$default(this, "startScan", false, 2, null);
            return;
        }
        // The status becomes SCANNING before the task is queued, so a timeout arriving before the
        // SDK reports anything still finds SCANNING and can stop the scan.
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        instance.setStatus(CleanStatus.SCANNING);
        BackgroundExecutor.execute(ForceScanTask.INSTANCE);
    }

    /**
     * Each category finish handler sets its flag before calling checkAllFinish; the other way
     * round, the category that finishes last would never see all five flags set.
     */
    public final void onLogScanFinished() {
        logFinish = true;
        // Code 6 is the state code initData gives junkLogGroup, the group the log emit handler
        // fills.
        onScanFinishedType(6, junkLogGroup);
        checkAllFinish();
    }

    public final void onResidualScanFinished() {
        residualFinish = true;
        onScanFinishedType(2, residualGroup);
        checkAllFinish();
    }

    public final void onAppCacheScanFinished() {
        appCacheFinish = true;
        onScanFinishedType(1, cacheGroup);
        checkAllFinish();
    }

    /**
     * Logs the five required flags, and delivers the whole result through onScanAllFinished only
     * when all of them are true.
     */
    public final void checkAllFinish() {
        Log.d("jdoe:ScanHelper", "checkAllFinish-->adFinish: " + adFinish);
        Log.d("jdoe:ScanHelper", "checkAllFinish-->apkFinish: " + apkFinish);
        Log.d("jdoe:ScanHelper", "checkAllFinish-->appCacheFinish: " + appCacheFinish);
        Log.d("jdoe:ScanHelper", "checkAllFinish-->residualFinish: " + residualFinish);
        Log.d("jdoe:ScanHelper", "checkAllFinish-->logFinish: " + logFinish);
        // For example, with ad, apk, app-cache and residual done but log still pending, nothing is
        // delivered; onLogScanFinished then sets logFinish, calls here, and the result goes out.
        if (adFinish && apkFinish && appCacheFinish && residualFinish && logFinish) {
            onScanAllFinished$default(this, "checkAllFinishStatus", false, 2, null);
        }
        Log.d("jdoe:ScanHelper", "checkAllFinish-->docFinish: " + docFinish);
    }

    /**
     * Marks the scan as SCANNING again for every item, then passes the item to the callback. Any
     * Throwable the callback throws is caught here and not rethrown, so the SDK listener that
     * called in does not see it.
     */
    public final void onScanOne(ScanInfo scanInfo) {
        Log.d("jdoe:ScanHelper", "onScanOne():status=CleanStatus.SCANNING");
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        instance.setStatus(CleanStatus.SCANNING);
        try {
            Result.Companion companion = Result.Companion;
            ScanCallback callback = scanCallback;
            Unit result;
            if (callback != null) {
                callback.onScanOne(scanInfo);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultBox.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Default-argument bridge: bit 2 of mask means isForceCallback was left out, so false is used.
     */
    public static void onScanAllFinished$default(ScanHelper helper, String flag, boolean isForceCallback, int mask, Object unused) {
        helper.onScanAllFinished(flag, (mask & 2) != 0 ? false : isForceCallback);
    }

    /**
     * Ends a scan: markScanned cancels the SDK and sets SCANNED, the group count, child count and
     * total size are logged, and the callback receives groups and childItems. allScanFinished and
     * hasNotifiedResult are set after the callback returns; if it throws, control goes to the
     * catch and both flags keep their old values.
     */
    public final void onScanAllFinished(String flag, boolean isForceCallback) {
        Log.e("jdoe:ScanHelper", "onScanAllFinished:flag=" + flag + ",hasNotifiedReuslt=" + hasNotifiedResult + ",scanForced=" + scanForced + ",isForceCallback=" + isForceCallback);
        if (hasNotifiedResult && !scanForced && !isForceCallback) {
            Log.e("jdoe:ScanHelper", "onScanAllFinished.hasNotifiedReuslt");
        }
        // Runs before delivery, so the status is already SCANNED when the callback inspects it.
        markScanned();
        try {
            Result.Companion companion = Result.Companion;
            StringBuilder stringBuilder = new StringBuilder().append("onScanAllFinished.groupSize=").append(groups.size()).append(",childSize=").append(childItems.size()).append("},totoSize=");
            // The same sum getTotalSize computes, over the five listed groups.
            long totalSize = 0L;
            for (CleanGroup cleanGroup : groups) {
                Long groupSize = cleanGroup.getGroupSize();
                Intrinsics.checkNotNullExpressionValue(groupSize, "cleanGroupItem.groupSize");
                totalSize += groupSize;
            }
            Log.e("jdoe:ScanHelper", stringBuilder.append(totalSize).toString());
            ScanCallback callback = scanCallback;
            if (callback != null) {
                callback.onScanFinish(groups, childItems);
            }
            allScanFinished = true;
            hasNotifiedResult = true;
            ResultBox.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultBox.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Starts a fresh round: status SCANNING, all data and flags reset, then the SDK is asked to
     * scan ad, apk, log, cache, residual, file, media, obb and doc in that order. sdkClean is read
     * again before each call, so a null handle skips that call.
     */
    public final void onScanStarted() {
        Log.d("jdoe:ScanHelper", "onScanStarted():status=CleanStatus.SCANNING");
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        instance.setStatus(CleanStatus.SCANNING);
        // Has to come before the scan requests; if it ran after, it could clear items and sizes
        // the SDK had already emitted.
        initData();
        hasNotifiedResult = false;
        allScanFinished = false;
        // A Throwable from any scan request skips the requests after it and is caught here, not
        // passed to the caller.
        try {
            Result.Companion companion = Result.Companion;
            SdkClean clean = sdkClean;
            if (clean != null) {
                clean.scanAd();
            }
            clean = sdkClean;
            if (clean != null) {
                clean.scanApk();
            }
            clean = sdkClean;
            if (clean != null) {
                clean.scanLog();
            }
            clean = sdkClean;
            if (clean != null) {
                clean.scanCache();
            }
            clean = sdkClean;
            if (clean != null) {
                clean.scanResidual();
            }
            clean = sdkClean;
            if (clean != null) {
                clean.scanFile();
            }
            clean = sdkClean;
            if (clean != null) {
                clean.scanMedia();
            }
            clean = sdkClean;
            if (clean != null) {
                clean.scanObb();
            }
            clean = sdkClean;
            Unit result;
            if (clean != null) {
                clean.scanDoc();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultBox.constructor_impl(ResultKt.createFailure(th));
        }
    }

    /**
     * Passes one finished category with its group to the callback, catching any Throwable it
     * throws. It then clears hasNotifiedResult so the next final delivery is treated as a new
     * result.
     */
    public final void onScanFinishedType(int type, CleanGroup itemGroup) {
        Log.d("jdoe:ScanHelper", "onScanFinishedType.type=" + type + ",status=CleanStatus.SCANNING");
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        instance.setStatus(CleanStatus.SCANNING);
        try {
            Result.Companion companion = Result.Companion;
            ScanCallback callback = scanCallback;
            Unit result;
            if (callback != null) {
                callback.onScanFinishedType(type, itemGroup);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            ResultBox.constructor_impl(ResultKt.createFailure(th));
        }
        hasNotifiedResult = false;
    }

    /**
     * Sets SCAN_STOP and delivers what has been gathered so far; markScanned inside
     * onScanAllFinished then sets SCANNED, so that is the final status after an error.
     */
    public final void onScanError() {
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        instance.setStatus(CleanStatus.SCAN_STOP);
        onScanAllFinished$default(this, "onScanError", false, 2, null);
    }

    /**
     * Acts only while the status is SCANNING. After a delivery the status is SCANNED, so a late
     * timeout does nothing; otherwise it stops the scan and delivers the partial result, ending
     * with SCANNED.
     */
    public final void onScanTimeOut() {
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        if (instance.getStatus() == CleanStatus.SCANNING) {
            CleanManager instance2 = CleanManager.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance2, "TrustLookCleanManager.getInstance()");
            instance2.setStatus(CleanStatus.SCAN_STOP);
            onScanAllFinished$default(this, "onScanTimeOut", false, 2, null);
        }
    }

    /**
     * True only when the current thread's Looper is the main Looper; a thread without a Looper
     * gets null from myLooper and therefore false.
     */
    public final boolean isMainThread() {
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    /**
     * Needs appContext, which initClean sets; without it the current groups go to the callback at
     * once and the SDK is not started. With it, the SDK gets a timeout of 90000 and cleanCallback
     * as its listener.
     */
    public final void startScanInternal(SdkClean clean) {
        Log.d("jdoe:ScanHelper", "startScanInternal():isMainThread=" + isMainThread());
        if (appContext != null) {
            clean.setTimeout(90000);
            clean.startScan(cleanCallback, false);
        } else {
            ScanCallback callback = scanCallback;
            if (callback != null) {
                callback.onScanFinish(groups, childItems);
            }
        }
    }

    /**
     * Synchronized, so two restarts cannot overlap. With an SDK handle it cancels the current scan
     * and starts a new one. Without a handle but with a stored application, it starts SDK setup
     * and passes StartScanCallback.INSTANCE as the setup callback. With neither, it delivers the
     * current groups at once and returns.
     */
    public final synchronized void startScan() {
        SdkClean clean = sdkClean;
        Log.d("jdoe:ScanHelper", "startScan().sdkClean==null?" + (clean == null) + ":isMainThread=" + isMainThread());
        if (clean != null) {
            // Cancels any running scan before startScanInternal starts the next one on the same
            // handle.
            clean.cancel();
        }
        if (clean != null) {
            startScanInternal(clean);
        } else {
            Application application = appContext;
            if (application == null) {
                ScanCallback callback = scanCallback;
                if (callback != null) {
                    callback.onScanFinish(groups, childItems);
                }
                return;
            }
            initClean(application, StartScanCallback.INSTANCE);
        }
    }

    /**
     * Cancels the SDK scan, if a handle exists, and records SCANNED.
     */
    public final void markScanned() {
        SdkClean clean = sdkClean;
        if (clean != null) {
            clean.cancel();
        }
        CleanManager instance = CleanManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "TrustLookCleanManager.getInstance()");
        instance.setStatus(CleanStatus.SCANNED);
    }

    /**
     * Sends one rule report per emitted path as a task on BackgroundExecutor, not on the thread
     * that delivered the item.
     */
    public final void reportCleanRule(String eventName, String ruleType, String ruleDesc, String packageName, String appName) {
        BackgroundExecutor.execute(new ReportCleanRuleTask(eventName, ruleType, ruleDesc, packageName, appName));
    }

    /**
     * Reports every emitted ad item, but counts only those whose path exists on disk. For example,
     * adGroup at 2,048 plus an existing 512-byte item gives 2,560 and one more entry in adItems; a
     * missing path leaves size and list unchanged and is only logged. File's constructor rejects a
     * null path, so getPath must be non-null.
     */
    public final void onAdJunkEmitOne(AdJunk junk) {
        File junkFile = new File(junk.getPath());
        String path = String.valueOf(junk.getPath());
        String packageValue = String.valueOf(junk.getName());
        String name = String.valueOf(junk.getName());
        reportCleanRule("clean_rule", "ad", path, packageValue, name);
        if (junkFile.exists()) {
            CleanGroup cleanGroup = adGroup;
            cleanGroup.setGroupSize(Long.valueOf(cleanGroup.getGroupSize().longValue() + junk.getSize()));
            adItems.add(CleanItemFactory.createCleanDetailedItem(junk));
            onScanOne(ScanInfoFactory.createScanInfoAd(junk));
            return;
        }
        Log.d("jdoe:ScanHelper", "onScanAdJunkEmitOne.file not exist:" + junk.getPath());
    }

    /**
     * Code 3 matches the state code initData gives adGroup.
     */
    public final void onAdScanFinished() {
        adFinish = true;
        onScanFinishedType(3, adGroup);
        checkAllFinish();
    }

    /**
     * Works like the ad handler, with the same existence check, for apkGroup and apkItems; the
     * version goes into the report's last field.
     */
    public final void onApkJunkEmitOne(ApkJunk junk) {
        File junkFile = new File(junk.getPath());
        String path = String.valueOf(junk.getPath());
        String packageValue = String.valueOf(junk.getName());
        String version = String.valueOf(junk.getVersion());
        reportCleanRule("clean_rule", "apk", path, packageValue, version);
        if (junkFile.exists()) {
            CleanGroup cleanGroup = apkGroup;
            cleanGroup.setGroupSize(Long.valueOf(cleanGroup.getGroupSize().longValue() + junk.getSize()));
            apkItems.add(CleanItemFactory.createCleanDetailedItem(junk));
            onScanOne(ScanInfoFactory.createScanInfoApk(junk));
            return;
        }
        Log.d("jdoe:ScanHelper", "onScanApkJunkEmitOne.file not exist:" + junk.getPath());
    }

    /**
     * Code 0 matches the state code initData gives apkGroup.
     */
    public final void onApkScanFinished() {
        apkFinish = true;
        onScanFinishedType(0, apkGroup);
        checkAllFinish();
    }

    /**
     * Fills junkLogGroup and logItems, the pair listed in groups and childItems, not logGroup;
     * items are counted only when the path exists on disk.
     */
    public final void onLogJunkEmitOne(LogJunk junk) {
        File junkFile = new File(junk.getPath());
        String path = String.valueOf(junk.getPath());
        String packageValue = String.valueOf(junk.getName());
        String name = String.valueOf(junk.getName());
        reportCleanRule("clean_rule", "log", path, packageValue, name);
        if (junkFile.exists()) {
            CleanGroup cleanGroup = junkLogGroup;
            cleanGroup.setGroupSize(Long.valueOf(cleanGroup.getGroupSize().longValue() + junk.getSize()));
            logItems.add(CleanItemFactory.createCleanDetailedItem(junk));
            onScanOne(ScanInfoFactory.createScanInfoLog(junk));
            return;
        }
        Log.d("jdoe:ScanHelper", "onScanLogJunkEmitOne.file not exist:" + junk.getPath());
    }

    /**
     * Unlike the other emit handlers it has no existence check, and the amount added is the sum of
     * the item's CachePath sizes, not junk.getSize(), which is only logged. For example, paths of
     * 100 and 300 add 400 to cacheGroup. Each path is reported on its own. An item with no paths
     * adds 0 but is still added to cacheItems and passed to onScanOne.
     */
    public final void onCacheJunkEmitOne(CacheJunk junk) {
        Log.e("jdoe:ScanHelper", "onScanCacheJunkEmitOne--appName==>" + junk.getAppName() + " size==>" + junk.getSize());
        int size = junk.getPathBeen().size();
        long totalSize = 0L;
        for (int i = 0; i < size; i++) {
            CachePath reportPath = junk.getPathBeen().get(i);
            Intrinsics.checkNotNullExpressionValue(reportPath, "cacheBean.pathBeen[i]");
            reportCleanRule("clean_rule", "cache", String.valueOf(reportPath.getPath()), String.valueOf(junk.getPackageName()), String.valueOf(junk.getAppName()));
            CachePath logPath = junk.getPathBeen().get(i);
            Intrinsics.checkNotNullExpressionValue(logPath, "cacheBean.pathBeen[i]");
            Log.e("jdoe:ScanHelper", "onScanCacheJunkEmitOne--cleanPath==>" + logPath.getPath());
            // The path list is read again on each access; this relies on pathBeen keeping the same
            // size as the loop runs.
            CachePath sizePath = junk.getPathBeen().get(i);
            Intrinsics.checkNotNullExpressionValue(sizePath, "cacheBean.pathBeen[i]");
            totalSize += sizePath.getSize();
        }
        Log.e("jdoe:ScanHelper", "onScanCacheJunkEmitOne--totalSize==>" + totalSize);
        CleanGroup cleanGroup = cacheGroup;
        cleanGroup.setGroupSize(Long.valueOf(cleanGroup.getGroupSize().longValue() + totalSize));
        cacheItems.add(CleanItemFactory.createCleanDetailedItem(junk));
        onScanOne(ScanInfoFactory.createScanInfoAppCache(junk));
    }

    /**
     * Same existence rule as the ad handler, filling residualGroup and residualItems; the junk
     * type goes into both trailing report fields.
     */
    public final void onResidualEmitOne(ResidualJunk junk) {
        File junkFile = new File(junk.getPath());
        String path = String.valueOf(junk.getPath());
        String type = String.valueOf(junk.getType());
        String subtitle = String.valueOf(junk.getType());
        reportCleanRule("clean_rule", "residual", path, type, subtitle);
        if (junkFile.exists()) {
            CleanGroup cleanGroup = residualGroup;
            cleanGroup.setGroupSize(Long.valueOf(cleanGroup.getGroupSize().longValue() + junk.getSize()));
            residualItems.add(CleanItemFactory.createCleanDetailedItem(junk));
            onScanOne(ScanInfoFactory.createScanInfoResidual(junk));
            return;
        }
        Log.d("jdoe:ScanHelper", "onScanResidualEmitOne.file not exist:" + junk.getPath());
    }

    /**
     * Cancels any running scan and delivers whatever has been gathered so far; onScanAllFinished
     * then sets SCANNED and marks the result as delivered.
     */
    public final void stopScan() {
        SdkClean clean = sdkClean;
        if (clean != null) {
            clean.cancel();
        }
        onScanAllFinished("stopScan", true);
    }
}
