package cleaner.phoneclean.booster.antivirus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ObjectPool {
    public final int itemSize;

    public final int capacity;

    public final BlockingQueue<PoolItem> released = new LinkedBlockingQueue<>();

    public final BlockingQueue<PoolItem> idle = new LinkedBlockingQueue<>();

    // Number of items created so far
    public int created;

    public ObjectPool(int itemSize, int capacity) {
        this.itemSize = itemSize;
        this.capacity = capacity;
    }

    /**
     * Creates a new item only when none is idle and fewer than capacity exist, then waits up to timeoutMs
     * milliseconds; returns null on timeout.
     */
    public final PoolItem acquire(int timeoutMs) throws InterruptedException {
        if (this.idle.isEmpty() && this.created < this.capacity) {
            addIdle(PoolItem.create(this.itemSize));
            this.created++;
        }
        return this.idle.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public final PoolItem acquireReleased(int timeoutMs) throws InterruptedException {
        return this.released.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public final void addIdle(PoolItem item) {
        this.idle.add(item);
    }

    /**
     * Released items go to the released queue, never back to idle, so acquire does not reuse them.
     */
    public final void release(PoolItem item) {
        this.released.add(item);
    }
}
