/*
 * Handles an ad load failure by passing the error's message, together with the container and ad
 * format fixed at construction, to the static AdContainer.notifyLoadFailed.
 */
package cleaner.phoneclean.booster.antivirus;

import com.brivatix.ads.AdFormat;

/**
 * 处理广告加载失败。
 */
public class AdErrorListener implements AdLoader.ErrorListener {
    public final AdContainer container;
    public final AdFormat format;

    public AdErrorListener(AdContainer container, AdFormat format) {
        this.container = container;
        this.format = format;
    }

    @Override
    public void onError(AdLoadError error) {
        AdContainer.notifyLoadFailed(container, format, error.getMessage());
    }
}
