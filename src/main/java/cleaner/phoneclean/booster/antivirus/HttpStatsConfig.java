package cleaner.phoneclean.booster.antivirus;

/**
 * The lock of the HTTP stats sampling.
 */
public class HttpStatsConfig {
}
