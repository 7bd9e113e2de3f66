/*
 * One shared holder of a recording switch and its recorder. Both fields are volatile, so readers
 * on other threads see what start writes.
 */
package cleaner.phoneclean.booster.antivirus;

/**
 * Whether the main thread's messages are recorded, and by which recorder.
 */
public class MessageMonitor {
    public static final MessageMonitor INSTANCE = new MessageMonitor();
    public volatile boolean enabled;
    public volatile MessageRecorder recorder;

    public static MessageMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public MessageRecorder getRecorder() {
        return this.recorder;
    }

    /**
     * The recorder is written before enabled, so a reader that sees enabled true also sees this
     * recorder.
     */
    public void start(MessageRecorder recorder) {
        this.recorder = recorder;
        this.enabled = true;
    }
}
