package com.talnero.cleanui.base.helper;

/**
 * The equalizer animation's update source.
 */
public class EqualizerHelper {

    public interface Listener {
        void onUpdate();
    }
}
