/*
 * A fragment base whose onCreateView inflates the layout from getContentViewLayout against the
 * container without attaching it, since the fragment manager adds the returned view itself.
 */
package com.talnero.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is its content layout.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getContentViewLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayout(), container, false);
    }
}
