/*
 * Runs one password or security-question flow in a single fragment container. The static launchers
 * choose the flow by putting an integer purpose in the Intent, together with a portal string and,
 * for some flows, a lock mode. The overridden onCreate, onResume and startActivityForResult hand
 * off to LockResetDelegate, and their Internal counterparts call the superclass. onCreateInternal
 * reads the purpose and loads the first fragment into content_fl through FragmentSwitcher. When
 * the activity finishes, onPause sends the outcome recorded through setSuccess and setReason to
 * LockResetStats.
 */
package cleaner.phoneclean.booster.antivirus.lock.security;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.TaskScheduler;
import cleaner.phoneclean.booster.antivirus.lock.fragment.VerifyQuestionFragment;
import cleaner.phoneclean.booster.antivirus.lock.psw.fragment.LockResetPwdFragment;
import cleaner.phoneclean.booster.antivirus.LockResetStats;
import cleaner.phoneclean.booster.antivirus.LockResetCallback;
import cleaner.phoneclean.booster.antivirus.FragmentLoadCallback;
import cleaner.phoneclean.booster.antivirus.LockResetDelegate;
import cleaner.phoneclean.booster.antivirus.safebox.fragment.FragmentAnimationHelper;
import cleaner.phoneclean.booster.antivirus.safebox.fragment.VerifyPasswordFragment;
import cleaner.phoneclean.booster.antivirus.FragmentSwitcher;

import com.talnero.base.activity.BaseActivity;

@SuppressLint({"ModuleApiLint"})
public class LockResetActivity extends BaseActivity  {
    public static final String TAG = "LockResetActivity";

    // The purpose codes run from 1 to 5. The launchers and onCreateInternal write these numbers
    // and the "mPurpose" key as literals, so a change here must be made there too.
    public static final int FOR_DELETE_SAFE = 4;
    public static final int FOR_FORGOT_PASSWORD = 3;

    public static final int FOR_MODIFY_PASSWORD = 1;

    public static final int FOR_MODIFY_QUESTION = 2;

    public static final int FOR_SET_PATTERN = 5;

    public static final String KEY_PURPOSE = "mPurpose";
    public FragmentAnimationHelper mFragmentAnimationHelper;
    // This is the view id that fragments load into. It must be set before switchToFragment runs,
    // because startLoadFragmentImmediately reads it.
    public int mNextContainerId;
    public Fragment mNextFragment;
    public int mPurpose;
    public Fragment mCurFragment;
    public boolean mSuccess = false;

    // Starts as LockResetStats.defaultReason and becomes null once setSuccess(true) is called.
    public String mReason = LockResetStats.defaultReason;
    // This is the only launcher that uses startActivityForResult, so only this caller gets a
    // result back under requestCode.
    public static void launchForDeleteSafebox(Activity activity, int requestCode, String portal) {
        Intent intent = new Intent(activity, LockResetActivity.class);
        intent.putExtra("mPurpose", 4);
        intent.putExtra("portal", portal);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchForForgotPassword(Context context, String portal) {
        Intent intent = new Intent(context, LockResetActivity.class);
        intent.putExtra("mPurpose", 3);
        intent.putExtra("portal", portal);
        context.startActivity(intent);
    }

    public static void launchForModifyPassword(Context context, String lockMode, String portal) {
        Intent intent = new Intent(context, LockResetActivity.class);
        intent.putExtra("mPurpose", 1);
        intent.putExtra("portal", portal);
        intent.putExtra("lock_mode", lockMode);
        context.startActivity(intent);
    }

    public static void launchForModifyQuestion(Context context, String portal) {
        Intent intent = new Intent(context, LockResetActivity.class);
        intent.putExtra("mPurpose", 2);
        intent.putExtra("portal", portal);
        context.startActivity(intent);
    }

    // Loads the same LockResetPwdFragment as purpose 1; the caller sees a different purpose and
    // portal.
    public static void launchForPassword(Context context, String lockMode, String portal) {
        Intent intent = new Intent(context, LockResetActivity.class);
        intent.putExtra("mPurpose", 5);
        intent.putExtra("portal", portal);
        intent.putExtra("lock_mode", lockMode);
        context.startActivity(intent);
    }
    public int getPurpose() {
        return this.mPurpose;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isFinishing check sends the report only once, when the activity is leaving, and not
        // on every pause. Purpose 5, 0 or any unknown value sends no report.
        if (isFinishing()) {
            int purpose = this.mPurpose;
            if (purpose == 1) {
                LockResetStats.statsModifyPassword(this.mSuccess, this.mReason);
            } else if (purpose == 2) {
                LockResetStats.statsModifyQuestion(this.mSuccess, this.mReason);
            } else if (purpose == 3) {
                LockResetStats.statsForgotPassword(this.mSuccess, this.mReason);
            } else if (purpose == 4) {
                LockResetStats.statsDeleteSafe(this.mSuccess, this.mReason);
            }
        }
    }

    public void setReason(String reason) {
        this.mReason = reason;
    }

    // A success also clears the reason, so success is reported with a null reason.
    // setSuccess(false) keeps the last reason.
    public void setSuccess(boolean success) {
        this.mSuccess = success;
        if (success) {
            this.mReason = null;
        }
    }

    public void switchToFragment(Class<?> cls) {
        startLoadFragmentImmediately(cls, new LockResetCallback(this));
    }

    private void startLoadFragmentImmediately(Class<?> cls, TaskScheduler.Task task) {
        FragmentSwitcher.loadFragment(this, this.mNextContainerId, cls, new FragmentLoadCallback(this, task));
    }

    @Override
    public String getFeatureId() {
        return "LockResetActivity";
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LockResetDelegate.onCreate(this, savedInstanceState);
    }

    // Runs super.onCreate, which the onCreate override skips. The container id is assigned before
    // the purpose switch because switchToFragment reads it. A missing extra gives purpose 0, which
    // matches no branch and leaves the container empty. Purposes 2 and 3 both start at
    // VerifyQuestionFragment.
    public final void onCreateInternal(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_empty_container_layout);
        this.mFragmentAnimationHelper = new FragmentAnimationHelper();
        this.mFragmentAnimationHelper.attach(this);
        this.mNextContainerId = R.id.content_fl;
        this.mPurpose = getIntent().getIntExtra("mPurpose", 0);
        int purpose = this.mPurpose;
        if (purpose == 1) {
            switchToFragment(LockResetPwdFragment.class);
        } else if (purpose == 2) {
            switchToFragment(VerifyQuestionFragment.class);
        } else if (purpose != 3) {
            if (purpose == 4) {
                switchToFragment(VerifyPasswordFragment.class);
            } else if (purpose == 5) {
                switchToFragment(LockResetPwdFragment.class);
            }
        } else {
            switchToFragment(VerifyQuestionFragment.class);
        }
    }



    @Override
    public void onResume() {
        LockResetDelegate.onResume(this);
    }
    // Reaches the superclass onResume, which the override leaves to LockResetDelegate.
    public final void onResumeInternal() {
        super.onResume();
    }
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        LockResetDelegate.startActivityForResult(this, intent, requestCode);
    }
    public final void startActivityForResultInternal(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
    // This overload of the forgot-password launcher also passes lock_mode.
    public static void launchForForgotPassword(Context context, String lockMode, String portal) {
        Intent intent = new Intent(context, LockResetActivity.class);
        intent.putExtra("mPurpose", 3);
        intent.putExtra("portal", portal);
        intent.putExtra("lock_mode", lockMode);
        context.startActivity(intent);
    }
}
