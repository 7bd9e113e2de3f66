package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the AnyThink (TopOn) SDK (com.anythink): the views of a native ad's layout.
 */
public class ATNativePrepareInfo {
    public List<View> clickViewList;
    public View mainImageView;

    public List<View> getClickViewList() {
        return this.clickViewList;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public View getMainImageView() {
        return this.mainImageView;
    }
}
