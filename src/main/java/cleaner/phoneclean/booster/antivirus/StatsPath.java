/*
 * Joins path parts by plain concatenation without adding separators, so each part must bring its
 * own leading slash.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * A stats page path built from its parts, e.g. "/CleanComplete/AccesstoUsagePermission".
 */
public class StatsPath {
    public final StringBuilder path;

    public StatsPath(String root) {
        this.path = new StringBuilder(root);
    }

    public static StatsPath create(String root) {
        return new StatsPath(root);
    }

    /**
     * Returns this, so appends can be chained before build.
     */
    public StatsPath append(String part) {
        this.path.append(part);
        return this;
    }

    public String build() {
        return this.path.toString();
    }
}
