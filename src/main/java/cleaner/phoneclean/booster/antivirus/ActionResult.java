/*
 * Holds the outcome of an ad click action in two final flags set through the nested Builder. The
 * success flag is fixed when the builder is made. The handled flag is optional and stays false
 * unless setHandled is called before build.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * Outcome of an ad click action: whether it succeeded and whether it was handled.
 */
public class ActionResult {
    public final boolean mSuccess;
    public final boolean mHandled;

    public ActionResult(Builder builder) {
        this.mSuccess = builder.mSuccess;
        this.mHandled = builder.mHandled;
    }

    public static class Builder {
        public final boolean mSuccess;
        public boolean mHandled;

        public Builder(boolean success) {
            this.mSuccess = success;
        }

        public Builder setHandled(boolean handled) {
            this.mHandled = handled;
            return this;
        }

        public ActionResult build() {
            return new ActionResult(this);
        }
    }
}
