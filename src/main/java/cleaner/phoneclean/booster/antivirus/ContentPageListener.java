package cleaner.phoneclean.booster.antivirus;

/**
 * What a content page tells its screen.
 */
public interface ContentPageListener {
    void onSelectChanged();
}
