package cleaner.phoneclean.booster.antivirus;

import android.view.View;

import cleaner.phoneclean.booster.antivirus.lock.screen.view.ScreenSlideUpViewPager;

/**
 * A tap on a slide view hints the slide: the pager rises and springs back. Fast repeats are
 * ignored.
 */
public class SlideClickListener implements View.OnClickListener {
    public final ScreenSlideUpViewPager pager;

    public SlideClickListener(ScreenSlideUpViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        if (ScreenSlideUpViewPager.isFastClick(this.pager)) {
            return;
        }
        for (ScreenSlideUpViewPager.SlideListener listener : ScreenSlideUpViewPager.getSlideListeners(this.pager)) {
            listener.onSlideStart(v);
        }
        this.pager.startAutoSlide();
    }
}
