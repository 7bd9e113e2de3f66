package com.talnero.cleanui.clean.ui.data;

/**
 * The six deep-clean tiles: big files, duplicates, apps, images, audio, video.
 */
public enum CleanType {
    DEEP_TYPE_1(1),
    DEEP_TYPE_2(2),
    DEEP_TYPE_3(3),
    DEEP_TYPE_4(4),
    DEEP_TYPE_5(5),
    DEEP_TYPE_6(6);

    public final int mDeepType;

    CleanType(int deepType) {
        this.mDeepType = deepType;
    }

    public int getDeepType() {
        return this.mDeepType;
    }
}
