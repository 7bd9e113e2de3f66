/*
 * A Runnable queued after layout that sets equal side margins on the home fragment's animation
 * frame.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;

/**
 * After the first layout: centres the animation frame across the screen's width.
 */
public class ResizeTask implements Runnable {
    public final HomeFragment fragment;

    public ResizeTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The frame is null once the view is gone, and then nothing is changed.
        if (this.fragment.getFlAnim() == null) {
            return;
        }
        // Example: a screen 1080 wide and a frame 720 wide give 180 on each side. A frame wider
        // than the screen gives 0, never a negative margin.
        int side = Math.max(0, (this.fragment.getScreenWidth() - this.fragment.getFlAnim().getWidth()) / 2);
        this.fragment.margin(this.fragment.getFlAnim(), side, 0, side, 0);
    }
}
