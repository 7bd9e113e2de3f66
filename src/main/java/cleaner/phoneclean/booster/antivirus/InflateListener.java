/*
 * One instance listens on both ViewStubs of LockPasswordFragment; onInflate tells them apart by
 * the stub's id and sets the matching flag on the fragment.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.view.ViewStub;

import cleaner.phoneclean.booster.antivirus.lock.psw.fragment.LockPasswordFragment;

/**
 * Marks the pattern or PIN stub of LockPasswordFragment as inflated.
 */
public class InflateListener implements ViewStub.OnInflateListener {
    public final LockPasswordFragment fragment;

    public InflateListener(LockPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub.getId() == R.id.lock_password_pattern_layout_stub) {
            this.fragment.mIsInflateForPattern = true;
        } else {
            this.fragment.mIsInflateForPin = true;
        }
    }
}
