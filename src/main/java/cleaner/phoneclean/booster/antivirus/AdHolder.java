package cleaner.phoneclean.booster.antivirus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a loaded native ad as a card in its container: the ad's texts, with the card and its
 * button as the views a tap on which is a click.
 */
public class AdHolder {

    public void bind(ViewGroup container, NativeAd nativeAd) {
        View card = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_native_card, container, false);
        CustomNativeAd material = nativeAd.getAdMaterial();
        ((TextView) card.findViewById(R.id.ad_title)).setText(material.getTitle());
        ((TextView) card.findViewById(R.id.ad_desc)).setText(material.getDescriptionText());
        TextView action = card.findViewById(R.id.ad_action);
        action.setText(material.getCallToActionText());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(card);
        clickViews.add(action);
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        info.setClickViewList(clickViews);
        container.removeAllViews();
        container.addView(card);
        nativeAd.prepare(card, info);
        ViewUtils.setVisible(container, true);
    }
}
