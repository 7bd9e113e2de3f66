package cleaner.phoneclean.booster.antivirus;

/**
 * Set on a media list to hear of its offline videos.
 */
public interface OfflineVideoListener {
}
