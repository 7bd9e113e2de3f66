package cleaner.phoneclean.booster.antivirus;

/**
 * Tells the handler's equalizer listener off the handler's thread.
 */
public class MessageWorkerThread extends Thread {
    public final EqualizerHandler handler;

    public MessageWorkerThread(EqualizerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.equalizerListener.onUpdate();
    }
}
