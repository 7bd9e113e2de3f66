/*
 * A shared Runnable that starts ScanHelper's scan on its single instance.
 */
package cleaner.phoneclean.booster.antivirus;

public final class ForceScanTask implements Runnable {
    public static final ForceScanTask INSTANCE = new ForceScanTask();

    public void run() {
        ScanHelper.access$startScan(ScanHelper.INSTANCE);
    }
}
