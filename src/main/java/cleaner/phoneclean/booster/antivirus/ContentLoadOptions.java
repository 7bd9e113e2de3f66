package cleaner.phoneclean.booster.antivirus;

/**
 * Options of a content page's load; the pages load the whole analysis result.
 */
public class ContentLoadOptions {
}
