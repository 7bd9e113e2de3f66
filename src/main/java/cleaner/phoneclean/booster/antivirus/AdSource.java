package cleaner.phoneclean.booster.antivirus;

/**
 * The network an ad came from.
 */
public interface AdSource {
    String getNetworkId();
}
