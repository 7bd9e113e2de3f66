/*
 * A PopupWindow that, after each showAsDropDown or showAtLocation, switches the hosting Activity
 * window to full screen with immersive UI flags when in landscape. It then notifies every
 * registered ShowListener. Show and dismiss listeners are kept in HashSets, so registering the
 * same one twice has no effect. setOnDismissListener adds to the set instead of replacing a single
 * listener, and those listeners are called from the dismiss override, not through the base class.
 * A single PopupPositionListener is told the new position on each update call.
 */
package cleaner.phoneclean.booster.antivirus;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.HashSet;
import java.util.Set;

public class ImmersivePopupWindow extends PopupWindow {

    public Set<ShowListener> showListeners = new HashSet<>();
    public Set<OnDismissListener> dismissListeners = new HashSet<>();
    /**
     * Optional and may stay null; update checks before calling it.
     */
    public PopupPositionListener positionListener;

    public interface PopupPositionListener {
        void onUpdate(int x, int y, int height, int width);
    }

    public interface ShowListener {
        void onShow();
    }

    public ImmersivePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void addShowListener(ShowListener l) {
        if (showListeners.contains(l)) {
            return;
        }
        showListeners.add(l);
    }

    public final boolean isLandscape(Context context) {
        if (context == null || context.getResources() == null) return false;
        Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        if (mConfiguration == null) return false;
        int ori = mConfiguration.orientation;
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void dismiss() {
        // Exceptions from the base dismiss or from any listener are caught and printed. A throwing
        // listener stops the listeners after it in the iteration.
        try {
            super.dismiss();
            if (dismissListeners.isEmpty()) {
                return;
            }
            for (OnDismissListener l : dismissListeners) {
                l.onDismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener l) {
        if (dismissListeners.contains(l)) {
            return;
        }
        dismissListeners.add(l);
    }

    @Override
    public void showAsDropDown(View anchor, int offsetX, int offsetY, int gravity) {
        // Shown with focus turned off, then the immersive flags are applied and focus is turned
        // back on. For a PopupWindow that is already showing, the restored focusability only
        // affects later show or update calls.
        setFocusable(false);
        super.showAsDropDown(anchor, offsetX, offsetY, gravity);
        // Uses the content view's context, so the immersive switch happens only if that view was
        // created with an Activity context.
        applyImmersiveMode(getContentView().getContext());
        setFocusable(true);
        for(ShowListener l: showListeners) {
            // Null entries can sit in the set because addShowListener accepts null, so they are
            // skipped here.
            if (l == null) continue;
            l.onShow();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setFocusable(false);
        super.showAtLocation(parent, gravity, x, y);
        applyImmersiveMode(getContentView().getContext());
        setFocusable(true);
        if (showListeners.isEmpty()) {
            return;
        }
        for (ShowListener l : showListeners) {
            if (l == null) continue;
            l.onShow();
        }
    }

    @Override
    public void update(int x, int y, int width, int height, boolean force) {
        super.update(x, y, width, height, force);
        if (positionListener != null) {
            // Arguments follow the listener's declared order, with height before width, which is
            // the reverse of update's own parameters.
            positionListener.onUpdate(x, y, height, width);
        }
    }

    /**
     * Returns without changes unless the context is in landscape, is an Activity, and has a
     * window.
     */
    public final void applyImmersiveMode(Context context) {
        if (!isLandscape(context)) return;
        if (!(context instanceof Activity)) return;
        Window window = ((Activity)context).getWindow();
        if (window == null) return;
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(immersiveFlags());
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final int immersiveFlags() {
        // The KitKat-and-later value is the older 0x706 with bit 0x1000 added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) return 0x1706;
        else return 0x706;
    }
}
