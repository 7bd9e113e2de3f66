package cleaner.phoneclean.booster.antivirus;

/**
 * Told when the user taps an entry.
 */
public interface EntryClickListener<T> {
    void onEntryClick(T entry);
}
