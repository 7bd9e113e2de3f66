package cleaner.phoneclean.booster.antivirus;

/**
 * What the host app puts into the hybrid pages; no inject interface unless one is set.
 */
public class HybridInject {
    public static final OngoingHandler sOngoingHandler = new OngoingHandler();
    public static HybridInjectInterface sInjectInterface;

    public static OngoingHandler getOngoingHandler() {
        return sOngoingHandler;
    }

    public static HybridInjectInterface getInjectInterface() {
        return sInjectInterface;
    }
}
