/*
 * Builds its view in two layers. BaseFragment inflates activity_base_title, then onCreateView
 * inflates the subclass's getContentLayout into base_content. It also colours the bar with
 * getTitleViewBg and wires the back button to onLeftButtonClick. The white theme gives a white
 * bar, but getTitleViewBg can be overridden separately from the theme.
 */
package com.talnero.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * A fragment under the common title bar; its own layout goes below the bar.
 */
public abstract class BaseTitleFragment extends BaseFragment {
    public TextView mTitleText;

    public abstract int getContentLayout();

    public abstract void onLeftButtonClick();

    public boolean isUseWhiteTheme() {
        return false;
    }

    /**
     * The title bar's background resource.
     */
    public int getTitleViewBg() {
        return isUseWhiteTheme() ? R.color.white : R.color.title_bar;
    }

    @Override
    public int getContentViewLayout() {
        // Fixed to the frame layout; subclasses supply their own layout through getContentLayout
        // instead.
        return R.layout.activity_base_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot true places the subclass's content straight inside the frame's
        // base_content.
        inflater.inflate(getContentLayout(), view.findViewById(R.id.base_content), true);
        view.findViewById(R.id.common_titlebar).setBackgroundResource(getTitleViewBg());
        view.findViewById(R.id.title_back).setOnClickListener(new LeftButtonListener(this));
        this.mTitleText = view.findViewById(R.id.tv_title);
        // Dark text only on the white bar; a screen that gives its own bar keeps the light text.
        if (getTitleViewBg() == R.color.white) {
            this.mTitleText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text));
        }
        return view;
    }

    /**
     * mTitleText is set in onCreateView, so this works only once the view exists.
     */
    public void setTitleText(int titleRes) {
        this.mTitleText.setText(titleRes);
    }

    public static class LeftButtonListener implements View.OnClickListener {
        public final BaseTitleFragment fragment;

        public LeftButtonListener(BaseTitleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onLeftButtonClick();
        }
    }
}
