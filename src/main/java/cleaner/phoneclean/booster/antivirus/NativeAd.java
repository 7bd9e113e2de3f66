package cleaner.phoneclean.booster.antivirus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A loaded native ad: its texts and images, and the views a tap on which is a click.
 */
public interface NativeAd {
    String getCallToAction();

    String getContent();

    String getIconUrl();

    String getPosterUrl();

    String getTitle();

    void destroy();

    ViewGroup getCustomAdContainer();

    View getAdMediaView(Object... params);

    View getAdIconView();

    void prepare(View convertView, List<View> asserts, FrameLayout.LayoutParams iconParam);

    void prepare(View convertView, FrameLayout.LayoutParams iconParam);
}
