package cleaner.phoneclean.booster.antivirus;

/**
 * Stand-in for the San (Mads) ad SDK's forwarder of a banner container's events to its loader.
 */
public class BannerEventForwarder {
    public final BannerLoadListener listener;

    public BannerEventForwarder(BannerLoadListener listener) {
        this.listener = listener;
    }
}
