/*
 * Shows a guide page for either memory boosting (TYPE_SPEED) or storage cleaning (TYPE_CLEAN). The
 * page shows an animated usage percentage, a circular progress ring, a "used/total"-style size
 * line with the first part coloured, and a description line. The type and the optional junk size
 * arrive as intent extras written by Companion.start, and initData branches on the type to choose
 * icons, strings and the data source in StorageHelper. As in the sibling screens, lifecycle calls
 * go through CleanGuideLifecycleDelegate, which invokes the *Impl methods. The skip and "now"
 * buttons are wired last, through CleanGuideSkipClickListener and CleanGuideNowClickListener.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.BaseMainActivity;
import cleaner.phoneclean.booster.antivirus.CleanGuideLifecycleDelegate;
import cleaner.phoneclean.booster.antivirus.CleanGuideNowClickListener;
import cleaner.phoneclean.booster.antivirus.CleanGuideSkipClickListener;
import cleaner.phoneclean.booster.antivirus.CleanGuideUpdateListener;
import cleaner.phoneclean.booster.antivirus.FeatureFlags;
import kotlin.jvm.internal.DefaultConstructorMarker;
import cleaner.phoneclean.booster.antivirus.Prefs;
import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.StorageHelper;
import kotlin.text.StringsKt;
import cleaner.phoneclean.booster.antivirus.view.CircleProgressBar;

import com.talnero.base.core.utils.lang.ObjectStore;

@SuppressLint("ModuleApiLint")
public final class CleanGuidePageActivity extends BaseMainActivity {
    public static final int TYPE_SPEED = 1;
    public static final int TYPE_CLEAN = 2;
    /**
     * These key strings match the literals that initData reads and Companion.start writes, so a
     * change has to be made in all three places.
     */
    public static final String KEY_GUIDE_TYPE = "key_guide_type";
    public static final String KEY_JUNK_SIZE = "key_junk_size";
    public static final Companion Companion = new Companion(null);
    public TextView tvSkip;
    public CircleProgressBar circleProgressBar;
    public ImageView imgDiskIcon;
    public TextView tvPercent;
    public TextView tvSpaceUsed;
    public TextView tvSpaceSize;
    public TextView tvCleanNow;
    public TextView tvCleanDesc;
    public TextView tvCleanTitle;
    /**
     * Holds -1 until initData reads the intent, and access$setType$p can overwrite it from outside
     * the class.
     */
    public int type = -1;

    private final void initData() {
        // Each creation of this page turns FeatureFlags.INSTANCE on and stores key_scan_tag as
        // true, regardless of the guide type.
        FeatureFlags.INSTANCE.setEnabled(true);
        Prefs.putPref("key_scan_tag", true);
        // A missing extra falls back to TYPE_SPEED. Any value other than 1 or 2 matches no case,
        // so the views keep their layout defaults and no animation starts.
        this.type = this.getIntent().getIntExtra("key_guide_type", TYPE_SPEED);
        String junkSize = this.getIntent().getStringExtra("key_junk_size");
        Pair storageSize;
        int storagePercent;
        StringBuilder sizeBuilder;
        SpannableString spannable;
        String storagePercentText;
        int spanStart;
        int textStart;
        int textEnd;
        switch (this.type) {
            case TYPE_CLEAN:
                // Only the pair's second value is coloured. It is written before the slash and the
                // first value after it.
                storageSize = StorageHelper.getStorageSizes(this);
                if (imgDiskIcon != null) imgDiskIcon.setBackgroundResource(R.drawable.ic_guide_disk);
                if (tvSpaceUsed != null) tvSpaceUsed.setText(getString(R.string.guide_storage_used));
                if (tvCleanTitle != null) tvCleanTitle.setText(getString(R.string.guide_clean_junk));
                if (tvCleanNow != null) tvCleanNow.setText(getString(R.string.guide_clean_junk));
                // The percentage is read from the static StorageHelper.storagePercent field, not
                // from a return value.
                storagePercent = StorageHelper.storagePercent;
                // The text counter and the ring both animate over 2000 ms, so they reach the
                // percentage together, while tvPercent fades to full opacity in 500 ms.
                this.startUpdateAnim(storagePercent);
                if (tvPercent != null)
                    tvPercent.animate()
                            .alpha(1.0F)
                            .setDuration(500
                            ).start();
                if (circleProgressBar != null)
                    circleProgressBar.setProgressAnimated(StorageHelper.storagePercent, 2000L);
                sizeBuilder = new StringBuilder();
                sizeBuilder.append((String) storageSize.second).append("/").append((String) storageSize.first);
                storagePercentText = sizeBuilder.toString();
                spannable = new SpannableString(sizeBuilder.toString());
                // Example: with second "12 GB" and first "64 GB", the text is "12 GB/64 GB",
                // indexOf gives 0 and the length is 5, so the span [0, 5) colours "12 GB". Because
                // the builder starts with second, spanStart here is always 0.
                spanStart = StringsKt.indexOf(storagePercentText, (String) storageSize.second, 0, false);
                textStart = ((String) storageSize.second).length();
                textEnd = textStart + spanStart;
                spannable.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(
                                        ObjectStore.getContext(),
                                        R.color.guide_highlight
                                )
                        ), spanStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (tvCleanDesc != null)
                    tvCleanDesc.setMovementMethod(LinkMovementMethod.getInstance());

                if (tvSpaceSize != null) tvSpaceSize.setText(spannable);
                // The junk line is written only when a junk size was passed in. Otherwise
                // tvCleanDesc keeps its layout text.
                if (junkSize != null) {
                    storagePercentText = this.getString(R.string.string_find_junk_file, junkSize);
                    spannable = new SpannableString(storagePercentText);
                    // Example: for junkSize "350 MB" the span starts where that text appears in
                    // the formatted string and ends 6 characters later, which colours only the
                    // size.
                    spanStart = StringsKt.indexOf(storagePercentText, junkSize, 0, false);
                    textStart = spanStart + junkSize.length();
                    textEnd = textStart;
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ObjectStore.getContext(), R.color.guide_highlight)), spanStart, textStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (tvCleanDesc != null)
                        tvCleanDesc.setMovementMethod(LinkMovementMethod.getInstance());
                    if (tvCleanDesc != null) tvCleanDesc.setText(spannable);
                }

                // The return stops the TYPE_CLEAN branch from falling into the TYPE_SPEED case
                // below it.
                return;
            case TYPE_SPEED:
                if (imgDiskIcon != null) imgDiskIcon.setBackgroundResource(R.drawable.ic_guide_memory);
                if (tvSpaceUsed != null) tvSpaceUsed.setText(getString(R.string.guide_memory_used));
                if (tvCleanTitle != null) tvCleanTitle.setText(getString(R.string.guide_boost_now));
                if (tvCleanNow != null) tvCleanNow.setText(getString(R.string.guide_boost_now));
                // In this branch the memory percentage drives three things: the text counter, the
                // ring and the highlighted "%" text further down. Each of the three calls asks
                // StorageHelper separately.
                this.startUpdateAnim(StorageHelper.getMemoryPercent(this));
                if (tvPercent != null)
                    tvPercent.animate().alpha(1.0F).setDuration(500).start();
                if (circleProgressBar != null)
                    circleProgressBar.setProgressAnimated(StorageHelper.getMemoryPercent(this), 2000L);
                storageSize = StorageHelper.getMemorySizes(this);
                sizeBuilder = new StringBuilder();
                sizeBuilder.append((String) storageSize.second).append("/").append((String) storageSize.first);
                storagePercentText = sizeBuilder.toString();
                spannable = new SpannableString(sizeBuilder.toString());
                spanStart = StringsKt.indexOf(storagePercentText, (String) storageSize.second, 0, false);
                textStart = ((String) storageSize.second).length();
                textEnd = textStart + spanStart;
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ObjectStore.getContext(), R.color.guide_highlight)), spanStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (tvCleanDesc != null)
                    tvCleanDesc.setMovementMethod(LinkMovementMethod.getInstance());
                if (tvSpaceSize != null) tvSpaceSize.setText(spannable);
                // Example: a memory percentage of 63 gives "63%", which is inserted into
                // string_memory_used. The span then starts where "63%" appears and covers its 3
                // characters.
                storagePercentText = StorageHelper.getMemoryPercent(this) + "%";
                String memoryUsedText = this.getString(R.string.string_memory_used, storagePercentText);
                spannable = new SpannableString(memoryUsedText);
                spanStart = StringsKt.indexOf(memoryUsedText, storagePercentText, 0, false);
                textStart = storagePercentText.length();
                textEnd = textStart + spanStart;
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ObjectStore.getContext(), R.color.guide_highlight)), spanStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (tvCleanDesc != null)
                    tvCleanDesc.setMovementMethod(LinkMovementMethod.getInstance());
                if (tvCleanDesc != null) tvCleanDesc.setText(spannable);
        }

    }

    private final void initView() {

        this.tvSkip = (TextView) this.findViewById(R.id.tv_skip_clean);
        this.circleProgressBar = (CircleProgressBar) this.findViewById(R.id.circle_progressbar);
        this.imgDiskIcon = (ImageView) this.findViewById(R.id.img_disk_icon);
        this.tvPercent = (TextView) this.findViewById(R.id.tv_percent);
        this.tvSpaceUsed = (TextView) this.findViewById(R.id.tv_storage_used);
        this.tvSpaceSize = (TextView) this.findViewById(R.id.tv_disk_size);
        this.tvCleanNow = (TextView) this.findViewById(R.id.tv_clean_now);
        this.tvCleanDesc = (TextView) this.findViewById(R.id.tv_clean_desc);
        this.tvCleanTitle = (TextView) this.findViewById(R.id.tv_clean_title);

    }

    // Lifecycle calls are forwarded to the delegate.
    @Override
    public void onCreate(Bundle savedInstanceState) {

        CleanGuideLifecycleDelegate.onCreate(this, savedInstanceState);

    }

    public final void onCreateImpl(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_clean_guide_page);
        this.initView();
        this.initData();
        this.setListener();
    }

    private final void setListener() {

        if (this.tvSkip != null)
            this.tvSkip.setOnClickListener(new CleanGuideSkipClickListener(this));
        if (this.tvCleanNow != null)
            this.tvCleanNow.setOnClickListener(new CleanGuideNowClickListener(this));

    }

    /**
     * Pulses tvCleanNow by scaling it from 1.0 to 1.2 and back on both axes, with each cycle
     * lasting 1000 ms and repeating forever. Both animators play in one AnimatorSet, so the X and
     * Y scales stay in step.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private final void startBreathAnim() {

        AnimatorSet anim = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.tvCleanNow, "scaleX", 1.0F, 1.2F, 1.0F);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.tvCleanNow, "scaleY", 1.0F, 1.2F, 1.0F);

        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        anim.playTogether(animator1, animator2);
        anim.setDuration(1000L);
        anim.start();

    }

    /**
     * Counts an int from 0 up to the given percent at a constant rate over 2000 ms. Each frame
     * goes to a CleanGuideUpdateListener that holds this activity and the target. A percent of 0
     * gives an animation that stays at 0.
     */
    private final void startUpdateAnim(int percent) {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
        valueAnimator.addUpdateListener(new CleanGuideUpdateListener(this, percent));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(2000L);
        valueAnimator.start();

    }

    @Override
    public int navColor() {

        // Returns a resolved colour value, whereas getPrimaryDarkColor returns the resource id
        // itself, so callers handle the two results differently.
        return this.getResources().getColor(R.color.guide_background);

    }

    @Override
    public String getFeatureName() {

        return "CleanGuidePageActivity";

    }

    @Override
    public String getFeatureId() {

        return "";

    }

    @Override
    public int getPrimaryDarkColor() {

        return R.color.guide_background;

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        CleanGuideLifecycleDelegate.onStartActivityForResult(this, intent, requestCode);

    }

    public final void startActivityForResultImpl(Intent intent, int requestCode) {

        super.startActivityForResult(intent, requestCode);

    }

    @Override
    public void onResume() {

        CleanGuideLifecycleDelegate.onResume(this);

    }

    public final void onResumeImpl() {

        super.onResume();

    }

    /**
     * Static setters let code outside the class assign tvPercent and type directly.
     */
    public static final void access$setTvPercent$p(CleanGuidePageActivity activity, TextView tvPercent) {
        activity.tvPercent = tvPercent;
    }

    public static final void access$setType$p(CleanGuidePageActivity activity, int type) {
        activity.type = type;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Writes both extras before launching the page. A null junkSize is stored as is, and
         * initData then skips the junk description.
         */
        public final void start(Context context, int type, String junkSize) {
            Intent intent = new Intent(context, CleanGuidePageActivity.class);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_guide_type", type);
            intent.putExtra("key_junk_size", junkSize);
            if (context != null)
                context.startActivity(intent);
        }

    }
}
