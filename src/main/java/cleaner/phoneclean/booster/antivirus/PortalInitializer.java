/*
 * A function that, when invoked, reads the portal extra from the intent of the fragment's current
 * activity, each time it is called.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;

import cleaner.phoneclean.booster.antivirus.lock.psw.fragment.LockResetPwdFragment;

import kotlin.jvm.functions.Function0;

/**
 * The "portal" extra of the fragment's activity, or "" without one.
 */
public class PortalInitializer implements Function0<String> {
    public final LockResetPwdFragment fragment;

    public PortalInitializer(LockResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String invoke() {
        Activity activity = this.fragment.getActivity();
        // A detached fragment (null activity) and a missing extra both end up as "" rather than
        // null.
        String portal = activity == null ? null : activity.getIntent().getStringExtra("portal");
        return portal == null ? "" : portal;
    }
}
