/*
 * Wraps every screen's layout in the shared title-bar frame. setContentView inflates
 * activity_base_title, puts the screen's own layout inside base_content, and only then looks up
 * the back, title and right views. Those fields stay null until it has run. Under the white theme
 * the bar turns white with dark title text. One TitleButtonListener class serves both buttons and
 * calls onLeftButtonClick or onRightButtonClick, which each subclass must supply.
 */
package com.talnero.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * An activity under the common title bar: a back button, the title and a right button.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    public ImageView mLeftButton;
    public TextView mTitleText;
    public Button mRightButton;

    @Override
    public void setContentView(int layoutResID) {
        // This must call the parent's version; calling this override again would inflate the frame
        // inside itself without end.
        super.setContentView(R.layout.activity_base_title);
        ViewGroup content = findViewById(R.id.base_content);
        // attachToRoot true adds the screen's views to base_content directly.
        getLayoutInflater().inflate(layoutResID, content, true);
        this.mLeftButton = findViewById(R.id.title_back);
        this.mTitleText = findViewById(R.id.tv_title);
        this.mRightButton = findViewById(R.id.right_button);
        if (isUseWhiteTheme()) {
            findViewById(R.id.common_titlebar).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            this.mTitleText.setTextColor(ContextCompat.getColor(this, R.color.text));
        }
        this.mLeftButton.setOnClickListener(new TitleButtonListener(this, true));
        this.mRightButton.setOnClickListener(new TitleButtonListener(this, false));
    }

    /**
     * Valid only after setContentView, because mTitleText is set there.
     */
    public void setTitleText(String title) {
        this.mTitleText.setText(title);
    }

    public void setTitleText(int titleRes) {
        this.mTitleText.setText(titleRes);
    }

    public ImageView getLeftButton() {
        return this.mLeftButton;
    }

    public Button getRightButton() {
        return this.mRightButton;
    }

    /**
     * Whether a screen asks for a line under its title bar.
     */
    public boolean isShowTitleViewBottomLine() {
        return true;
    }

    public abstract void onLeftButtonClick();

    public abstract void onRightButtonClick();

    public static class TitleButtonListener implements View.OnClickListener {
        public final BaseTitleActivity activity;
        public final boolean left;

        public TitleButtonListener(BaseTitleActivity activity, boolean left) {
            this.activity = activity;
            this.left = left;
        }

        @Override
        public void onClick(View view) {
            // left is fixed per button when the listeners are wired: true for the back button,
            // false for the right one.
            if (this.left) {
                this.activity.onLeftButtonClick();
            } else {
                this.activity.onRightButtonClick();
            }
        }
    }
}
