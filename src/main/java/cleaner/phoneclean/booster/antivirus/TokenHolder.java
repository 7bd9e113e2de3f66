package cleaner.phoneclean.booster.antivirus;

/**
 * Keeps the bidder token that BidderTokenInitializer reads.
 */
public class TokenHolder {
    public static volatile String sToken;

    public static void setToken(String token) {
        sToken = token;
    }
}
