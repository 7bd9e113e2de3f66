/*
 * Each static method passes its arguments unchanged to the matching Base method on the permission
 * manager activity, so any change to behaviour belongs in those Base methods.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;
import android.os.Bundle;

import cleaner.phoneclean.booster.antivirus.ui.PermissionManagerActivity;

/**
 * PermissionManagerActivity's lifecycle calls come through here and go on to its *Base methods.
 */
public class PermissionActivityDelegate {

    public static void onCreateDelegate(PermissionManagerActivity activity, Bundle savedInstanceState) {
        activity.onCreateBase(savedInstanceState);
    }

    public static void onResumeDelegate(PermissionManagerActivity activity) {
        activity.onResumeBase();
    }

    /**
     * The request code goes through unchanged for the activity's result handling to match.
     */
    public static void startActivityForResultDelegate(PermissionManagerActivity activity, Intent intent, int requestCode) {
        activity.startActivityForResultBase(intent, requestCode);
    }
}
