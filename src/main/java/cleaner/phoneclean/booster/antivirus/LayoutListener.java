package cleaner.phoneclean.booster.antivirus;

import android.view.ViewTreeObserver;

import cleaner.phoneclean.booster.antivirus.fragment.HomeFragment;

/**
 * Once the excellent state is laid out, centres the animation frame again and stops listening.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HomeFragment fragment;

    public LayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.fragment.getView() != null) {
            this.fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        new ResizeTask(this.fragment).run();
    }
}
