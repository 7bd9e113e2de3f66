package com.talnero.cleanui.base.holder;

import android.view.View;
import android.widget.ImageView;

import cleaner.phoneclean.booster.antivirus.FileOperateListener;
import cleaner.phoneclean.booster.antivirus.FileItem;
import cleaner.phoneclean.booster.antivirus.CheckStateHelper;

import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.cleanui.R;

public class BaseLocalHolder extends BaseRecyclerViewHolder {
    public static final String TAG = "BaseViewHolder";
    public FileOperateListener mOpListener;
    public ImageView mCheckView;
    public View mLine;
    public boolean mIsEditable = true;
    public boolean mIsExpanded = true;
    public boolean mIsShowMore = true;
    public boolean mIsShowCheckNormal = true;
    public boolean mIsSupportLongOpen = true;

    public BaseLocalHolder(View itemView) {
        super(itemView);
        // initView runs inside this constructor, before subclass field initializers; a subclass
        // field declared with an initializer is reset after initView assigns it.
        initView(itemView);
    }

    public void initView(View itemView) {}

    public void updateModel(FileItem item) {}

    /**
     * Setters return this so configuration can be chained.
     */
    public BaseLocalHolder setIsEditable(boolean editable) {
        mIsEditable = editable;
        return this;
    }

    public BaseLocalHolder setIsExpanded(boolean expanded) {
        mIsExpanded = expanded;
        return this;
    }

    public BaseLocalHolder setIsShowCheckNormal(boolean showCheckNormal) {
        mIsShowCheckNormal = showCheckNormal;
        return this;
    }

    public BaseLocalHolder setIsShowMore(boolean showMore) {
        mIsShowMore = showMore;
        return this;
    }

    public BaseLocalHolder setIsSupportLongOpen(boolean isSupport) {
        mIsSupportLongOpen = isSupport;
        return this;
    }

    public BaseLocalHolder setOpListener(FileOperateListener listener) {
        mOpListener = listener;
        return this;
    }

    public void updateCheckView(FileItem item) {
        // Holders without a check icon leave mCheckView null, so this call does nothing for them.
        if (mCheckView == null) {
            return;
        }

        mCheckView.setVisibility(mIsEditable && mIsShowCheckNormal ? View.VISIBLE : View.GONE);

        // The image is set even while the icon is hidden, so it matches the checked state once it
        // is shown.
        boolean checked = CheckStateHelper.isChecked(item);
        mCheckView.setImageResource(checked ? R.drawable.common_check_on : R.drawable.common_check_normal);
    }

    public void updateLine(boolean showLine) {
        if (mLine != null) {
            mLine.setVisibility(showLine ? View.VISIBLE : View.GONE);
        }
    }
}
