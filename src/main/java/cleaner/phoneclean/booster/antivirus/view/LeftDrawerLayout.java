package cleaner.phoneclean.booster.antivirus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The main screen's left drawer: the first child is the page, the second the panel that opens over
 * it from the start edge; a touch beside the open panel closes it. (androidx DrawerLayout 1.1.1
 * needs customview 1.1.0, which the build's libraries lack.)
 */
public class LeftDrawerLayout extends FrameLayout {
    public View panel;
    public Runnable onClosed;

    public LeftDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.panel = getChildAt(1);
        this.panel.setVisibility(View.GONE);
    }

    public void openDrawer(int gravity) {
        this.panel.setVisibility(View.VISIBLE);
    }

    public boolean isDrawerOpen(int gravity) {
        return this.panel.getVisibility() == View.VISIBLE;
    }

    public void closeDrawer(int gravity) {
        if (!isDrawerOpen(gravity)) {
            return;
        }
        this.panel.setVisibility(View.GONE);
        if (this.onClosed != null) {
            this.onClosed.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isDrawerOpen(0) && event.getAction() == MotionEvent.ACTION_DOWN && event.getX() > this.panel.getRight()) {
            closeDrawer(0);
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
