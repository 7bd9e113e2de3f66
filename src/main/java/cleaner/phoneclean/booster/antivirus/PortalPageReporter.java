/*
 * Runnable that, when run, sends "UF_AnalyzingPageShow" through ErrorReporter with a single
 * "portal" parameter, using the owning AnalyzingController's context.
 */
package cleaner.phoneclean.booster.antivirus;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PortalPageReporter implements Runnable {

    public final AnalyzingController owner;
    public final String portal;

    public PortalPageReporter(AnalyzingController owner, String portal) {
        this.owner = owner;
        this.portal = portal;
    }

    @Override
    public void run() {
        HashMap<String, String> stats = new LinkedHashMap<>();
        stats.put("portal", portal);
        ErrorReporter.onEvent(AnalyzingController.getContext(owner), "UF_AnalyzingPageShow", stats);
    }
}
