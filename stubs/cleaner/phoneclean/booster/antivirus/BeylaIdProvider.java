package cleaner.phoneclean.booster.antivirus;

/**
 * Stand-in for the San (Mads) ad SDK's source of the stats id.
 */
public interface BeylaIdProvider {
    void forceInitBeylaId();

    String getBeylaId();
}
