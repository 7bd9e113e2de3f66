/*
 * Shows the first-run agreement screen and moves the user through storage-access checks to the
 * main screen. onCreateView finds the two text views, fills the description with tappable links to
 * the terms and privacy pages, and wires the mask button to an agreement listener. When the
 * feature flag is on, setup goes straight to checkoutPermission. With storage access it calls
 * gotoMainActivity; without it, showStoragePermission picks the all-files dialog on Android 11 and
 * up or the runtime permission dialogs below that. Callback objects receive this fragment and call
 * back into its public methods.
 */
package cleaner.phoneclean.booster.antivirus.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.AgreeClickListener;
import cleaner.phoneclean.booster.antivirus.AllFilesCancelCallback;
import cleaner.phoneclean.booster.antivirus.AllFilesGrantCallback;
import cleaner.phoneclean.booster.antivirus.AnalyticsHub;
import cleaner.phoneclean.booster.antivirus.JunkScanManager;
import cleaner.phoneclean.booster.antivirus.DelayedMainStarter;
import cleaner.phoneclean.booster.antivirus.ErrorReporter;
import cleaner.phoneclean.booster.antivirus.FeatureFlags;
import cleaner.phoneclean.booster.antivirus.ForceStoreResultCallback;
import cleaner.phoneclean.booster.antivirus.HybridLauncher;
import cleaner.phoneclean.booster.antivirus.PermissionUtils;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.RouteBuilder;
import cleaner.phoneclean.booster.antivirus.RouteNavigator;
import cleaner.phoneclean.booster.antivirus.SinglePermissionCallback;
import kotlin.text.StringsKt;

import com.lenovo.anyshare.widget.dialog.custom.PermissionAllFileManageDialogFragment;
import com.lenovo.anyshare.widget.dialog.custom.PermissionDialogFragment;
import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.beyla.impl.UploadPolicy;
import com.talnero.clean.sdk.cleandata.provider.CleanDataProvider;
import com.talnero.hybrid.HybridActivityConfig;

@SuppressLint("ModuleApiLint")
public final class SplashFragment extends BaseFragment {

    /**
     * Single holder for the static factory; newInstance is how the toolbar action id reaches the
     * arguments that onCreate reads.
     */
    public static final Factory Companion =
            new Factory();

    /**
     * Request codes 1001 and 1002 are handed to the all-files grant callback: 1001 when the check
     * runs from initial setup, 1002 for later requests.
     */
    public static final int REQUEST_CODE_ALL_FILES_PERMISSION = 1002;
    public static final int REQUEST_CODE_ALL_FILES_PERMISSION_INIT = 1001;
    public static final int REQUEST_CODE_ACQUIRE_PERMISSION = 1000;
    /**
     * Static, so it is shared by every instance and the last onCreate wins; -1 means no action id
     * was supplied. Factory.getToolbarActionId reads it back.
     */
    public static int toolbarActionId = -1;

    public TextView agreementDescription;
    public TextView agreementMaskBtn;

    /**
     * Entry point of the permission flow from initData; passes true so the all-files dialog gets
     * the initial-setup request code 1001.
     */
    private final void checkoutPermission() {
        if (!PermissionUtils.hasStorageAccess(getActivity())) {
            showStoragePermission(true);
        } else {
            gotoMainActivity();
        }
    }

    /**
     * The clean-data provider is set up with the global context even when the fragment is
     * detached, while the scan manager needs the Activity's Application and is skipped if
     * getActivity returns null.
     */
    public final void gotoMainActivity() {
        CleanDataProvider.init(ObjectStore.getContext());
        Activity activity = getActivity();
        if (activity != null) {
            JunkScanManager scanManager = JunkScanManager.instance;
            Application application = activity.getApplication();
            scanManager.initialize(application);
        }
        // The no-argument Handler binds to the current thread's looper, so this must run on a
        // thread that has one; the starter runs 500 ms later and receives this fragment.
        new Handler().postDelayed(new DelayedMainStarter(this), 500L);
    }

    /**
     * Builds the agreement text from a format string that embeds the terms label and the privacy
     * label, then marks each label as a colored, underlined link. Both labels must appear in the
     * formatted text, since indexOf would return -1 and setSpan would throw otherwise.
     */
    private final void initData() {
        String string = getString(R.string.about_user_agreement);
        String string2 = getString(R.string.flash_agreement_secret_link);
        String string3 = getString(R.string.flash_agreement_desc, string, string2);
        SpannableString spannableString = new SpannableString(string3);

        // Turn the user agreement and privacy policy parts of the text into colored links
        final URLSpan termSpan = new URLSpan("") {

            // Opens the terms page in the in-app web container instead of following the span's
            // empty URL.
            @Override
            public void onClick(View view) {
                HybridActivityConfig config = new HybridActivityConfig();
                config.setUrl("https://web.policy.example/pptos/term/index.html");
                HybridLauncher.launch(getContext(), config);
            }

            // Styling runs on each draw; requireContext throws if the fragment is detached at that
            // moment.
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                textPaint.setColor(ContextCompat.getColor(requireContext(),
                        R.color.sky_blue));
            }
        };
        // First case-sensitive match from index 0; for a 14-character label starting at 30, both
        // spans cover 30 to 44.
        int termStart = StringsKt.indexOf((CharSequence) string3, string, 0, false);
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge does not extend the
        // colored range.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                R.color.sky_blue)), termStart, termStart + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same range as the color span, so the tappable area matches the colored text.
        spannableString.setSpan(termSpan, termStart, termStart + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same pattern as the terms link, opening the privacy page instead.
        final URLSpan privacySpan = new URLSpan("") {

            @Override
            public void onClick(View view) {
                HybridActivityConfig config = new HybridActivityConfig();
                config.setUrl("https://web.policy.example/pptos/privacy/index.html");
                HybridLauncher.launch(getContext(), config);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                textPaint.setColor(ContextCompat.getColor(requireContext(),
                        R.color.sky_blue));
            }
        };
        // Searched separately from index 0, so if the privacy label also occurs earlier in the
        // text, that first occurrence gets the link.
        int privacyStart = StringsKt.indexOf((CharSequence) string3, string2, 0, false);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                R.color.sky_blue)), privacyStart, privacyStart + string2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, privacyStart, privacyStart + string2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the URLSpans react to taps; without it the text only looks like
        // links.
        TextView textView = this.agreementDescription;
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView textView2 = this.agreementDescription;
        if (textView2 != null) {
            textView2.setText(spannableString);
        }
        // This event is reported every time the view is created, before any tap.
        AnalyticsHub.AnalyticsHolder.reportEvent("/First_page/Agree_permission/AgreeBtn");
        // The permission check starts here only when the flag is on; otherwise nothing in this
        // method advances the screen.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            checkoutPermission();
        }
    }

    /**
     * A null view leaves both fields null, and the null checks in initData and setListener then
     * skip their work.
     */
    private final void initView(View view) {
        this.agreementDescription =
                view != null ? (TextView) view.findViewById(R.id.agreementDescription) : null;
        this.agreementMaskBtn =
                view != null ? (TextView) view.findViewById(R.id.agreementMaskBtn) : null;
    }

    /**
     * Re-checks access, reporting either a granted event or an error, and proceeds to the main
     * screen in both cases.
     */
    public final void onPermissionGranted() {
        boolean hasStoragePermission = PermissionUtils.hasStorageAccess(getActivity());
        if (hasStoragePermission) {
            AnalyticsHub.AnalyticsHolder.reportEvent("/Flash/Permission/Granted");
        } else {
            ErrorReporter.report(ObjectStore.getContext(), "ERR_Permission_Exception",
                    "no_storage_permission");
        }
        UploadPolicy.d();
        gotoMainActivity();
    }

    private final void setListener() {
        TextView textView = this.agreementMaskBtn;
        if (textView != null) {
            // The listener is given this fragment.
            textView.setOnClickListener(new AgreeClickListener(this));
        }
    }

    /**
     * Used on Android 11 and up; the grant callback receives requestCode (1001 or 1002) alongside
     * this fragment.
     */
    private final void showAllFilesManagePermissionDialog(int requestCode) {
        PermissionAllFileManageDialogFragment.Builder builder =
                PermissionAllFileManageDialogFragment.builder();
        builder.setGrantCallback(new AllFilesGrantCallback(this, requestCode));
        builder.setCancelCallback(new AllFilesCancelCallback(this));
        builder.show(getActivity(), "all_files_manage_permission", "/flash/all_files_permission");
    }

    /**
     * Reports the dialog page, then shows a forced, storage-only dialog; the access state is read
     * before the dialog appears and is given to the result callback.
     */
    public final void showForceStorePermissionDialogFragment() {
        boolean hasStoragePermission = PermissionUtils.hasStorageAccess(getActivity());
        RouteBuilder routeBuilder = RouteBuilder.create();
        routeBuilder.addPath("/Flash");
        routeBuilder.addPath("/PermissionDialog");
        RouteNavigator.reportPage(routeBuilder.build());

        PermissionDialogFragment.Builder builder = PermissionDialogFragment.builder();
        builder.setPermissionTypes(new PermissionDialogFragment.PermissionType[]{
                PermissionDialogFragment.PermissionType.STORAGE});
        builder.setForced(true);
        builder.setCallback(new ForceStoreResultCallback(this, hasStoragePermission));
        builder.show(getActivity(), "");
    }

    public final void showPermissionDialog(String[] strArr) {
        // Starts the sequential request at the first permission, index 0.
        showSinglePermissionDialog(strArr, 0);
    }

    /**
     * Requests only strArr[i] and hands the callback the whole array, the index and the route URL.
     */
    public final void showSinglePermissionDialog(String[] strArr, int i) {
        RouteBuilder routeBuilder = RouteBuilder.create();
        routeBuilder.addPath("/Flash");
        routeBuilder.addPath("/SysDialog");
        String routeUrl = routeBuilder.build();
        // An index at or past the array length ends the sequence with no request and no event;
        // with a two-entry array, i = 2 returns at once.
        if (i >= strArr.length) {
            return;
        }
        PermissionUtils.requestPermissions(getActivity(), new String[]{strArr[i]},
                new SinglePermissionCallback(this, strArr, i, routeUrl));
        RouteBuilder eventRouteBuilder = RouteBuilder.create();
        eventRouteBuilder.addPath("/Flash");
        eventRouteBuilder.addPath("/SysDialog");
        RouteNavigator.reportPageEvent(eventRouteBuilder.build(),
                "permission_storage_device", null);
    }

    /**
     * API 30 and up use the all-files dialog with request code 1001 when isInitial is true and
     * 1002 otherwise; older versions go through the runtime permission dialogs.
     */
    public final void showStoragePermission(boolean isInitial) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showAllFilesManagePermissionDialog(isInitial ? REQUEST_CODE_ALL_FILES_PERMISSION_INIT :
                    REQUEST_CODE_ALL_FILES_PERMISSION);
            return;
        }
        showPermissionDialog(PermissionUtils.STORAGE_PERMISSION);
    }

    @Override
    public String featureId() {
        return "SplashFragment";
    }

    public final TextView getAgreementDescription() {
        return this.agreementDescription;
    }

    public final TextView getAgreementMaskBtn() {
        return this.agreementMaskBtn;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing bundle or a missing key both give -1.
        toolbarActionId =
                arguments != null ? arguments.getInt("toolbar_action_id", -1) : -1;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        // attachToRoot is false so the fragment manager attaches the view itself.
        View view = layoutInflater.inflate(R.layout.fragment_splash, viewGroup,
                false);
        // initView must run first because initData and setListener read the fields it sets.
        initView(view);
        initData();
        setListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setAgreementDescription(TextView textView) {
        this.agreementDescription = textView;
    }

    public final void setAgreementMaskBtn(TextView textView) {
        this.agreementMaskBtn = textView;
    }

    public static final class Factory {

        public final int getToolbarActionId() {
            return SplashFragment.toolbarActionId;
        }

        public Factory() {
        }

        public final Fragment newInstance(int actionId) {
            Fragment splashFragment = new SplashFragment();
            Bundle bundle = new Bundle();
            // Stored in the arguments bundle so it survives fragment recreation and is read back
            // in onCreate.
            bundle.putInt("toolbar_action_id", actionId);
            splashFragment.setArguments(bundle);
            return splashFragment;
        }
    }
}
