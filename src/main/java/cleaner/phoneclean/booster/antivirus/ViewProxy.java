/*
 * Wraps a View so its alpha is read and written through another object; wrap equals the
 * constructor, and both accessors pass straight to the view.
 */
package cleaner.phoneclean.booster.antivirus;

import android.view.View;

/**
 * Reads and writes a view's animated values.
 */
public class ViewProxy {
    public final View view;

    public ViewProxy(View view) {
        this.view = view;
    }

    public static ViewProxy wrap(View view) {
        return new ViewProxy(view);
    }

    public float getAlpha() {
        return this.view.getAlpha();
    }

    public void setAlpha(float alpha) {
        this.view.setAlpha(alpha);
    }
}
