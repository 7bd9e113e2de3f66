package cleaner.phoneclean.booster.antivirus;

/**
 * Listener handed along with an ad's click action.
 */
public interface ActionListener {
}
