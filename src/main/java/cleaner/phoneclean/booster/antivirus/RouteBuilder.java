package cleaner.phoneclean.booster.antivirus;

/**
 * Joins the parts of a stats path, such as "/Flash" and "/PermissionDialog".
 */
public class RouteBuilder {
    public final StringBuilder mPath = new StringBuilder();

    public static RouteBuilder create() {
        return new RouteBuilder();
    }

    public RouteBuilder addPath(String part) {
        this.mPath.append(part);
        return this;
    }

    public String build() {
        return this.mPath.toString();
    }
}
