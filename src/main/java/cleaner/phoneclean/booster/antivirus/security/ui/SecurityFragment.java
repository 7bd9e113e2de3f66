/*
 * Runs the security scan screen. When a scan has already completed, it opens the completion screen
 * at once and finishes the activity. Otherwise it binds the views, sets up the result list and
 * starts a cloud scan. The scan is shown as three stages: privacy, system and virus. Each stage
 * has a linear bar driven by a five-second animator, a spinner, and a status icon that
 * showScanStatus sets. Found items add up in mSecurityCnt, and the first non-empty group switches
 * the bars and button to the danger look. After the scan, checkVirusApp and unInstallApp drop
 * uninstalled packages from the selected and temporary group maps. Result, error and cancel
 * handling goes to listener and task objects, each given this fragment.
 */
package cleaner.phoneclean.booster.antivirus.security.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.VirusResultAdapter;
import cleaner.phoneclean.booster.antivirus.VirusItem;
import cleaner.phoneclean.booster.antivirus.VirusGroup;
import cleaner.phoneclean.booster.antivirus.DialogFactory;
import cleaner.phoneclean.booster.antivirus.CommonDialog;
import cleaner.phoneclean.booster.antivirus.CloudVirusScanClient;
import cleaner.phoneclean.booster.antivirus.StatsReporter;
import cleaner.phoneclean.booster.antivirus.DialogCancelListener;
import cleaner.phoneclean.booster.antivirus.DialogConfirmListener;
import cleaner.phoneclean.booster.antivirus.ScanCancelListener;
import cleaner.phoneclean.booster.antivirus.VirusCleanListener;
import cleaner.phoneclean.booster.antivirus.SecurityCleanClickListener;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.AdapterCallback;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.SecurityScanListener;
import cleaner.phoneclean.booster.antivirus.ScanFinishTask;
import cleaner.phoneclean.booster.antivirus.ScanFinishDelayTask;
import cleaner.phoneclean.booster.antivirus.ProgressUpdateListener;
import cleaner.phoneclean.booster.antivirus.ScanResultUpdateTask;
import cleaner.phoneclean.booster.antivirus.GroupClickListener;
import cleaner.phoneclean.booster.antivirus.TotalSizeUpdateTask;
import cleaner.phoneclean.booster.antivirus.AnimHelper;
import cleaner.phoneclean.booster.antivirus.security.SecurityActivity;
import cleaner.phoneclean.booster.antivirus.security.complete.SecurityCompleteActivity;
import cleaner.phoneclean.booster.antivirus.AppPackageHelper;
import cleaner.phoneclean.booster.antivirus.DialogStyles;
import cleaner.phoneclean.booster.antivirus.Logger;
import cleaner.phoneclean.booster.antivirus.SecurityStateManager;
import cleaner.phoneclean.booster.antivirus.ScanTimeRecorder;
import cleaner.phoneclean.booster.antivirus.ImageResourceUtils;

import com.airbnb.lottie.LottieAnimationView;
import cleaner.phoneclean.booster.antivirus.R;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.cleanui.clean.widget.TotalSizeBar;
import com.talnero.widget.PinnedExpandableListView;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ModuleApiLint")
public class SecurityFragment extends BaseFragment {
    public static final String TAG = "SecurityFragment";
    public String mState;
    /**
     * Guards the stats report in onDestroy so it is sent at most once; it is set true right after
     * reporting.
     */
    public boolean mIsStatResult;
    /**
     * Root background color, kept here so a color set before the view exists is still applied in
     * onViewCreated.
     */
    public int mBkClr = Color.WHITE;
    public Activity mActivity;
    /**
     * Reset to 0 by updateTotalSize just before TotalSizeUpdateTask is posted.
     */
    public int mScanProgress;
    public LottieAnimationView mAnimView;
    public TotalSizeBar mTotalSizeBar;
    public LinearLayout topView;
    public ImageView mStateView;
    public TextView mCleanDesc;
    public TextView mUnitTextView;
    public TextView mCleanButton;
    public View mRootView;
    /**
     * Running count of threat items, summed in checkVirusStatus. It is zeroed by initScanData and
     * by a scan that finishes with nothing found, and onDestroy reports it.
     */
    public int mSecurityCnt = 0;
    /**
     * Set when the view jumps straight to the completion screen; it stops onDestroy from sending
     * the scan stats report.
     */
    public boolean mIsNeedEnterResult;
    public View mCleanLayout;
    public View mProgressLayout;
    /**
     * Main-looper handler, so posted work runs on the UI thread; onDestroy removes everything
     * still queued on it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public PinnedExpandableListView expandableListView;
    public FrameLayout flScanVirus;
    public FrameLayout flVirus;

    /**
     * Animator of the stage in progress. startProgress replaces it, showScanDialog pauses it and
     * cancelAnim cancels it.
     */
    public ValueAnimator anim;
    public ProgressBar progressBarPrivacy;
    public ProgressBar progressBarSys;
    public ProgressBar progressBarVirus;

    public ProgressBar progressBarCirclePrivacy;
    public ProgressBar progressBarCircleSys;
    public ProgressBar progressBarCircleVirus;

    public ImageView ivVirusStatusPrivacy;

    public ImageView ivVirusStatusSys;
    public ImageView ivVirusStatus;

    public List<VirusGroup> virusGroupItems = new ArrayList<>();
    public final List<VirusGroup> tempVirusGroupItems = new ArrayList<>();
    public String mPortal = "security_clean_main";
    public String portalFrom;
    public VirusResultAdapter virusResultAdapter;
    public final Map<String, VirusGroup> virusMap = new HashMap<>();
    /**
     * Maps group key to a selected flag. checkVirusApp enables the clean button if any value is
     * true, and removes the keys of groups it collects.
     */
    public final Map<Integer, Boolean> selectMap = new HashMap<>();
    /**
     * Groups that checkVirusApp and unInstallApp walk to find installed or uninstalled packages,
     * keyed like selectMap.
     */
    public final Map<Integer, VirusGroup> selectedGroupMap = new HashMap<>();
    /**
     * Groups pruned in the second pass of checkVirusApp, which runs only when asked and no
     * selected group was emptied.
     */
    public final Map<Integer, VirusGroup> tempGroupMap = new HashMap<>();
    public int groupCount = 0;
    /**
     * getSecurityCnt returns this field, not mSecurityCnt.
     */
    public int virusCount = 0;
    /**
     * One-shot flag: checkVirusStatus switches the bars and button to the danger colors only on
     * the first non-empty group.
     */
    public boolean isChangeBgColor = true;
    public boolean isError = false;
    public int errorCode = -1;
    /**
     * Set true by startProgress and false by showScanFinish; while true, checkVirusApp returns at
     * once.
     */
    public boolean isScanning = false;
    /**
     * checkVirusApp sets this and returns early while it is true; no method in this class clears
     * it.
     */
    public boolean isCheckVirus = false;
    /**
     * Holds the error dialog from showErrorDialog; isShowDialog looks only at this one.
     */
    public SIDialogFragment dialogFragment;

    public SIDialogFragment getDialogFragment() {
        return dialogFragment;
    }

    /**
     * Built at construction with this fragment and installed on the list in initScanData.
     */
    public final ExpandableListView.OnGroupClickListener mGroupClickListener = new GroupClickListener(this);

    public boolean isScanning() {
        return isScanning;
    }

    public int getSecurityCnt() {
        return virusCount;
    }

    /**
     * Must run after initScanView, since it dereferences expandableListView. The adapter is
     * attached before startScan, so scan results have a list to land in.
     */
    private void initScanData() {
        virusGroupItems.clear();
        tempVirusGroupItems.clear();
        mSecurityCnt = 0;
        // A transparent selector removes the default highlight when a row is pressed.
        expandableListView.getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        expandableListView.getListView().setOnGroupClickListener(mGroupClickListener);
        virusResultAdapter = new VirusResultAdapter(ObjectStore.getContext(), new AdapterCallback(this));
        expandableListView.setAdapter(virusResultAdapter);
        startScan();

    }

    /**
     * Every view looked up here is dereferenced by initScanData, startScan and the stage status
     * methods, so this must run first.
     */
    private void initScanView(View view) {
        expandableListView = view.findViewById(R.id.expand_virus);
        flVirus = view.findViewById(R.id.fl_scan_virus);
        flScanVirus = view.findViewById(R.id.appVirusGone);
        progressBarPrivacy = view.findViewById(R.id.pb_privacy);
        progressBarCirclePrivacy = view.findViewById(R.id.pb_circle_privacy);
        ivVirusStatusPrivacy = view.findViewById(R.id.iv_virus_status_privacy);
        progressBarSys = view.findViewById(R.id.pb_sys);
        progressBarCircleSys = view.findViewById(R.id.pb_circle_sys);
        ivVirusStatusSys = view.findViewById(R.id.iv_virus_status_sys);
        progressBarVirus = view.findViewById(R.id.pb_virus);
        progressBarCircleVirus = view.findViewById(R.id.pb_circle_virus);
        ivVirusStatus = view.findViewById(R.id.iv_virus_status);

    }

    /**
     * The extras become the fragment arguments, which onCreate reads through parseArguments.
     */
    public static SecurityFragment newInstance(Bundle extras) {
        SecurityFragment fragment = new SecurityFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_security_scan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments(getArguments());
    }

    /**
     * With a non-null bundle, a missing "portal" key makes getString return null, which replaces
     * the default "security_clean_main".
     */
    private void parseArguments(Bundle args) {
        if (args != null) {
            mPortal = args.getString("portal");
            portalFrom = args.getString("portal_from");
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        // if already end scan task, directly show result activity
        if (SecurityStateManager.isScanCompleted()) {
            mIsNeedEnterResult = true;
            SecurityCompleteActivity.launchActivity(getContext(), mPortal, false, true);
            if (mActivity != null) {
                mActivity.finish();
            }
            return;
        }
        //初始化扫描view
        initScanView(view);
        //初始化扫描数据
        initScanData();
        if (mActivity != null) {
            ((SecurityActivity)mActivity).changeStatusColor(getResources().getColor(R.color.permission_highlight));
            setNavigationColor(getResources().getColor(R.color.permission_highlight));
        }
        // mTotalSizeBar is assigned after initScanData has already posted TotalSizeUpdateTask.
        // That task runs on the main looper only after this method returns, so the bar is set by
        // then.
        mTotalSizeBar = view.findViewById(R.id.scanning_circle_progress_bar);
        topView = view.findViewById(R.id.top);
        View mSizeContainer = view.findViewById(R.id.size_container);
        mUnitTextView = view.findViewById(R.id.unit);
        // init is called before looking up progress_bg, animation_view and state_icon inside the
        // bar.
        mTotalSizeBar.init();

        mProgressLayout = mTotalSizeBar.findViewById(R.id.progress_bg);
        mAnimView = mTotalSizeBar.findViewById(R.id.animation_view);

        mStateView = mTotalSizeBar.findViewById(R.id.state_icon);
        mStateView.setVisibility(View.GONE);
        AnimHelper.bind(mAnimView, mSizeContainer);
        mCleanDesc = view.findViewById(R.id.desc);
        mCleanDesc.setText(getResources().getString(R.string.security_found_desc, "0"));

        mCleanLayout = view.findViewById(R.id.center_layout);
        mCleanButton = view.findViewById(R.id.button);
        // Only the disabled background is applied here; setEnabled is not called, so the button
        // can still be clicked.
        ImageResourceUtils.setBackgroundRes(mCleanButton, R.drawable.security_btn_disable);
        mCleanButton.setText(R.string.security_clean_button);
        mCleanButton.setTextColor(getResources().getColor(R.color.security_button_text));
        mCleanButton.setOnClickListener(new SecurityCleanClickListener(this));
        mRootView = view.findViewById(R.id.scanning_rootview);
        mRootView.setBackgroundColor(mBkClr);

        StatsReporter.reportPage(getContext(), mPortal, "/Tools/SecurityScan");

        RouteNavigator.reportPage("/VirusScan/Scanning/x");
    }

    /**
     * setNavigationBarColor exists only from API 21 (Lollipop), so older devices keep their bar
     * color. A detached fragment or missing window is skipped.
     */
    public final void setNavigationColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mActivity != null) {
                Window window = mActivity.getWindow();
                if (window != null) {
                    window.setNavigationBarColor(color);
                }
            }
        }
    }

    /**
     * Only the error dialog is tracked; the stop and threat dialogs built through CommonDialog are
     * not stored.
     */
    public boolean isShowDialog() {
        return dialogFragment != null && dialogFragment.isShowing();
    }

    /**
     * Pauses the stage animator so progress freezes while the stop dialog is open;
     * ValueAnimator.pause needs API 19. This method does not resume it.
     */
    public void showScanDialog() {
        if (!isAdded()) {
            return;
        }
        if (anim != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            anim.pause();
        }
        RouteNavigator.reportPage("/SecurityScan/Result/Cancel");
        CommonDialog.DialogBuilder dialogBuilder = new CommonDialog.DialogBuilder(mActivity);
        dialogBuilder.setTitle(getString(R.string.security_stop_title));
        dialogBuilder.setIcon(R.drawable.security_dialog_icon);
        dialogBuilder.setMessage(getString(R.string.security_stop_message));
        dialogBuilder.setNegativeText(getString(R.string.security_stop));
        dialogBuilder.setListener(new ScanCancelListener(this));
        dialogBuilder.show();
    }

    public String getSecurityState() {
        return mState;
    }

    /**
     * Reports the scan count once unless the screen jumped straight to results. It then releases
     * the size bar and drops queued handler work. It cancels the animator and resets the shared
     * SecurityStateManager instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mIsStatResult && !mIsNeedEnterResult) {
            StatsReporter.report(getContext(), "/Tools/SecurityScan", mSecurityCnt);
            mIsStatResult = true;
        }
        if (mTotalSizeBar != null) {
            mTotalSizeBar.release();
        }
        mHandler.removeCallbacksAndMessages(null);
        cancelAnim();
        SecurityStateManager.getInstance().reset();

    }

    /**
     * Marks scanning as over. With threats, it shows the final count and schedules ScanFinishTask.
     * With none, it zeroes the count, hides the center layout and shows the state icon, then
     * schedules ScanFinishDelayTask.
     */
    public final void showScanFinish(int total) {
        isScanning = false;
        if (total > 0) {
            mCleanDesc.setText(getResources().getString(R.string.security_found_desc, String.valueOf(total)));
            TaskScheduler.schedule(new ScanFinishTask(this), 0, 1000);
        } else {
            mSecurityCnt = 0;
            ImageResourceUtils.setBackgroundRes(mCleanButton, R.drawable.security_btn_disable);
            mCleanLayout.setVisibility(View.GONE);
            mStateView.setVisibility(View.VISIBLE);

            TaskScheduler.schedule(new ScanFinishDelayTask(this), 0, 100);
        }
    }


    /**
     * Maps a stage index to its widgets: 0 privacy, 1 system, 2 virus. Any other index is ignored.
     */
    public final void showScanStatus(VirusGroup itemGroup, int itemTypeCount) {
        switch (itemTypeCount) {
            case 0:
                checkVirusStatus(itemGroup, progressBarCirclePrivacy, ivVirusStatusPrivacy);
                break;
            case 1:
                checkVirusStatus(itemGroup, progressBarCircleSys, ivVirusStatusSys);
                break;
            case 2:
                checkVirusStatus(itemGroup, progressBarCircleVirus, ivVirusStatus);
                break;
        }

    }

    /**
     * A group with items adds its size and shows the danger icon; a null or empty group shows the
     * safe icon. For example, groups of sizes 2, 0 and 3 in turn leave mSecurityCnt at 2, 2, then
     * 5, and the text shows 5.
     */
    private void checkVirusStatus(VirusGroup itemGroup, ProgressBar progressBar, ImageView ivStatus) {
        if (!isAdded()) {
            return;
        }
        if (itemGroup != null && itemGroup.getItems() != null && !itemGroup.getItems().isEmpty()) {
            mSecurityCnt += itemGroup.getItems().size();
            if (isChangeBgColor) {
                isChangeBgColor = false;
                if (mActivity != null) {
                    ((SecurityActivity) mActivity).changeStatusColor(getResources().getColor(R.color.security_danger));
                    setNavigationColor(getResources().getColor(R.color.security_danger));
                }
                // Inside this branch mSecurityCnt is at least 1, so the danger text color is
                // chosen.
                mUnitTextView.setTextColor(getResources().getColor(mSecurityCnt > 0 ? R.color.security_danger_text : R.color.permission_highlight));
                mTotalSizeBar.getSizeTextView().setTextColor(getResources().getColor(mSecurityCnt > 0 ? R.color.security_danger_text : R.color.permission_highlight));
                ImageResourceUtils.setBackgroundRes(mCleanButton, R.drawable.security_btn_enable);
            }
            showStatus(progressBar, ivStatus, ContextCompat.getDrawable(ObjectStore.getContext(), R.drawable.security_status_danger), false);
            mCleanDesc.setText(getResources().getString(R.string.security_found_desc, "" + mSecurityCnt));
        } else {
            showStatus(progressBar, ivStatus, ContextCompat.getDrawable(ObjectStore.getContext(), R.drawable.security_status_safe), false);
        }
    }

    /**
     * With isShowPb true it shows the spinner and ignores drawable. Otherwise it hides the spinner
     * and shows the icon with the given drawable.
     */
    public final void showStatus(ProgressBar progressBar, ImageView ivStatus, Drawable drawable, boolean isShowPb) {
        if (isShowPb) {
            progressBar.setVisibility(View.VISIBLE);
            ivStatus.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageDrawable(drawable);
        }

    }

    /**
     * Animates 0 to 1 linearly over 5000 ms and hands each frame to ProgressUpdateListener for the
     * given bar. The old animator is not cancelled here; startScan cancels it first.
     */
    public final void startProgress(ProgressBar progressBar) {
        isScanning = true;

        anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(5000);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ProgressUpdateListener(this, progressBar));
        anim.start();


    }

    /**
     * Resets the scan state and restarts the three-stage display. A scan starts with its callback
     * unless the cloud client is already running one; then only the scan mode is set.
     */
    public final void startScan() {
        groupCount = 0;
        isError = false;
        // Scan start time is recorded before the cloud scan starts or is reused.
        ScanTimeRecorder.recordStart(System.currentTimeMillis());
        if (!CloudVirusScanClient.getInstance().isRunning()) {
            CloudVirusScanClient.getInstance().startScan(new SecurityScanListener(this));
        } else {
            CloudVirusScanClient.getInstance().setScanMode(0);
        }
        // Posts the size update task before the bars are reset; it runs 150 ms later on the main
        // thread.
        updateTotalSize();

        // The old animator is cancelled first so it stops moving a bar that is about to be reset
        // to 0.
        cancelAnim();
        resetScanCircle();

        progressBarPrivacy.setProgress(0);
        progressBarSys.setProgress(0);
        progressBarVirus.setProgress(0);

        // Only the privacy stage is started here.
        startProgress(progressBarPrivacy);


    }

    /**
     * Puts the stages back to their starting look: only the privacy spinner is visible, and all
     * three status icons are hidden.
     */
    private void resetScanCircle() {
        progressBarCirclePrivacy.setVisibility(View.VISIBLE);
        progressBarCircleVirus.setVisibility(View.GONE);
        progressBarCircleSys.setVisibility(View.GONE);
        ivVirusStatusPrivacy.setVisibility(View.GONE);
        ivVirusStatusSys.setVisibility(View.GONE);
        ivVirusStatus.setVisibility(View.GONE);
    }

    private void updateTotalSize() {
        mScanProgress = 0;
        mHandler.postDelayed(new TotalSizeUpdateTask(this), 150);
    }


    /**
     * Logs the clean-now page and shows the threat dialog. Its choice is handled by
     * VirusCleanListener, which is given this fragment.
     */
    public void showVirusDialog() {
        if (!isAdded()) {
            return;
        }
        RouteNavigator.reportPage("/SecurityScan/Result/CleanNow");
        CommonDialog.DialogBuilder dialogBuilder = new CommonDialog.DialogBuilder(mActivity);
        dialogBuilder.setTitle(getString(R.string.security_threat_title));
        dialogBuilder.setIcon(R.drawable.security_dialog_icon);
        dialogBuilder.setMessage(getString(R.string.security_threat_message));
        dialogBuilder.setNegativeText(getString(R.string.security_threat_leave));
        dialogBuilder.setListener(new VirusCleanListener(this));
        dialogBuilder.show();
    }

    /**
     * The isAdded parameter is not Fragment.isAdded(). Pass one prunes each selected group. A
     * group is collected only if it had items and all were removed, because isRemove reflects just
     * the last item. Items [a installed, b gone] leave [a] and nothing is collected. Items [b, c]
     * both gone leave an empty group, which is collected and drops its selectMap key.
     */
    public void checkVirusApp(boolean isAdded) {
        if (isScanning) return;
        if (isCheckVirus) return;
        isCheckVirus = true;
        Map<Integer, VirusGroup> tempMap = new HashMap<>();
        for (HashMap.Entry<Integer, VirusGroup> entry : selectedGroupMap.entrySet()) {
            VirusGroup group = entry.getValue();
            Iterator<VirusItem> iterator = group.getItems().iterator();
            boolean isRemove = false;
            // Removes every item whose package is no longer installed.
            while (iterator.hasNext()) {
                VirusItem next = iterator.next();
                if (AppPackageHelper.isAppInstalled(ObjectStore.getContext(), next.getPath())) {
                    isRemove = false;
                    continue;
                } else {
                    isRemove = true;
                    iterator.remove();
                }
            }
            if (isRemove && group.getItems().isEmpty()) {
                tempMap.put(entry.getKey(), group);
                selectMap.keySet().remove(entry.getKey());
            }

        }
        // The second pass runs only when requested and no selected group was emptied. It collects
        // every temporary group, even non-empty ones, and removes its selectMap key.
        if (isAdded && tempMap.size() == 0) {
            for (HashMap.Entry<Integer, VirusGroup> entry : tempGroupMap.entrySet()) {
                VirusGroup group = entry.getValue();
                Iterator<VirusItem> iterator = group.getItems().iterator();
                while (iterator.hasNext()) {
                    VirusItem next = iterator.next();
                    if (AppPackageHelper.isAppInstalled(ObjectStore.getContext(), next.getPath())) {
                        continue;
                    } else {
                        iterator.remove();
                    }
                }
                tempMap.put(entry.getKey(), group);
                selectMap.keySet().remove(entry.getKey());

            }
        }

        // Any true selection enables the clean button; if none is true, the button state is left
        // unchanged here.
        for (HashMap.Entry<Integer, Boolean> entry : selectMap.entrySet()) {
            boolean isSelect = entry.getValue();
            if (isSelect) {
                cleanButtonEnable(true);
                break;
            }
        }


        if (virusResultAdapter != null) {
            // Collected groups change the list, so it scrolls back to the first group before the
            // update task applies them.
            if (tempMap.size() > 0) {
                expandableListView.scrollToGroup(0);
            }
            TaskScheduler.schedule(new ScanResultUpdateTask(this, tempMap), 0, 500);
        }
    }



    /**
     * Sets the enabled state and the matching background together, so the two always agree.
     */
    public final void cleanButtonEnable(boolean isEnable) {
        mCleanButton.setEnabled(isEnable);
        if (isEnable) {
            ImageResourceUtils.setBackgroundRes(mCleanButton, R.drawable.security_btn_enable);
        } else {
            ImageResourceUtils.setBackgroundRes(mCleanButton, R.drawable.security_btn_disable);
        }
    }


    /**
     * Requests an uninstall for each installed item in the selected groups. If none is installed,
     * it refreshes through checkVirusApp(false) at once; otherwise this method does no refresh.
     */
    public final void unInstallApp() {
        boolean install = false;
        for (HashMap.Entry<Integer, VirusGroup> entry : selectedGroupMap.entrySet()) {
            VirusGroup group = entry.getValue();
            List<VirusItem> items = group.getItems();
            for (VirusItem item : items) {
                if (AppPackageHelper.isAppInstalled(ObjectStore.getContext(), item.getPath())) {
                    install = true;
                    AppPackageHelper.uninstallApp(ObjectStore.getContext(), item.getPath());
                }
            }
        }
        if (!install) {
            checkVirusApp(false);
        }
    }

    /**
     * Logs before the isAdded check, so a call on a detached fragment is still recorded. The
     * builder from DialogFactory is cast to the confirm builder, and the shown dialog is kept for
     * isShowDialog.
     */
    public void showErrorDialog(String error) {
        Logger.debug(TAG, "showErrorDialog====>" + isAdded() + " mActivity==>" + mActivity);
        if (!isAdded()) return;
        ConfirmDialogFragment.Builder builder = (ConfirmDialogFragment.Builder) DialogFactory.createBuilder();
        builder.setStyle(DialogStyles.defaultStyle());
        builder.setTitle(getString(R.string.security_error_title))
                .setMessage(getString(R.string.security_error_message))
                .setOkButton(getString(R.string.security_error_retry))
                .setOnOkListener(new DialogConfirmListener(this))
                .setOnCancelListener(new DialogCancelListener(this));
        dialogFragment = builder.show(mActivity, "scan_error", "/VirusScan/Scanning/Error");
        StatsReporter.reportError(error);
    }

    /**
     * Does nothing when no animator has been started yet.
     */
    public void cancelAnim() {
        if (anim != null) {
            anim.cancel();
        }
    }

    /**
     * Stores the color even before the root view exists; onViewCreated applies it later.
     */
    public void setBackgroundColor(int color) {
        mBkClr = color;
        if (mRootView != null) {
            mRootView.setBackgroundColor(mBkClr);
        }
    }

}
