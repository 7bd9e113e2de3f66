package cleaner.phoneclean.booster.antivirus;

/**
 * Stand-in for the San (Mads) ad SDK's config: the provider of the install's stats id.
 */
public class SanConfig {
    public final BeylaIdProvider beylaIdProvider;

    public SanConfig(BeylaIdProvider beylaIdProvider) {
        this.beylaIdProvider = beylaIdProvider;
    }

    public static class Builder {
        public BeylaIdProvider beylaIdProvider;

        public Builder setBeylaIdProvider(BeylaIdProvider provider) {
            this.beylaIdProvider = provider;
            return this;
        }

        public SanConfig build() {
            return new SanConfig(this.beylaIdProvider);
        }
    }
}
