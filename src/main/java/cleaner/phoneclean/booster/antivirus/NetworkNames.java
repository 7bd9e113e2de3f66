package cleaner.phoneclean.booster.antivirus;

/**
 * AnyThink names the network that filled an ad by its firm id; the stats keep that id as text.
 */
public class NetworkNames {

    public static String fromFirmId(int firmId) {
        return String.valueOf(firmId);
    }
}
