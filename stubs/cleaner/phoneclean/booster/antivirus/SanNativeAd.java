package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the San (Mads) ad SDK's native ad: texts that name the unit, a one-colour image,
 * and the registered views report the impression and their clicks.
 */
public class SanNativeAd extends NativeAd2 {

    public SanNativeAd(Context context, String unitId) {
        super(context, unitId);
    }

    public String getTitle() {
        return "San ad " + this.mUnitId;
    }

    public String getDescription() {
        return "Placeholder native ad of unit " + this.mUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getIconUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public Drawable getMediaContent() {
        return new ColorDrawable(Color.LTGRAY);
    }

    public void registerViewForInteraction(View view, List<View> clickViews, View iconView) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onAdClicked();
            }
        };
        for (View clickView : clickViews) {
            clickView.setOnClickListener(click);
        }
        this.interactionListener.onAdImpression();
    }
}
