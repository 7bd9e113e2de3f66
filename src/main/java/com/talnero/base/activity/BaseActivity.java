package com.talnero.base.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The screens' base activity.
 */
public abstract class BaseActivity extends FragmentActivity {
}
