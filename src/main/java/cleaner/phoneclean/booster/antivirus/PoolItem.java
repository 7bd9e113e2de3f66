package cleaner.phoneclean.booster.antivirus;

/**
 * A reusable buffer handed out by ObjectPool.
 */
public class PoolItem {
    public final byte[] buffer;

    public PoolItem(byte[] buffer) {
        this.buffer = buffer;
    }

    public static PoolItem create(int size) {
        return new PoolItem(new byte[size]);
    }
}
