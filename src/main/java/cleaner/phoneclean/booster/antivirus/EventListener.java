package cleaner.phoneclean.booster.antivirus;

/**
 * Receives the events that EventNotifier delivers for the keys it was added under.
 */
public interface EventListener {
    void onListenerChange(String key, Object value);
}
