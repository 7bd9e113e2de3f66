/*
 * Watches the vertical pager and, when a page other than the first is selected while the touch
 * began on a slide view, tells every registered slide listener that the slide ended, passing the
 * current slide view.
 */
package cleaner.phoneclean.booster.antivirus;

import cleaner.phoneclean.booster.antivirus.lock.screen.view.ScreenSlideUpViewPager;
import cleaner.phoneclean.booster.antivirus.lock.screen.view.VerticalViewPager;

/**
 * Leaving the first page ends a slide that began on a slide view.
 */
public class PageChangeListener implements VerticalViewPager.OnPageChangeListener {
    public final ScreenSlideUpViewPager pager;

    public PageChangeListener(ScreenSlideUpViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is ignored, and so is a page change that did not start on a slide view.
        if (position == 0 || !ScreenSlideUpViewPager.isTouchOnSlideView(this.pager)) {
            return;
        }
        for (ScreenSlideUpViewPager.SlideListener listener : ScreenSlideUpViewPager.getSlideListeners(this.pager)) {
            listener.onSlideEnd(ScreenSlideUpViewPager.getCurrentSlideView(this.pager));
        }
    }
}
