package cleaner.phoneclean.booster.antivirus;

/**
 * The root of the items that the media lists show.
 */
public class MediaItem {
}
