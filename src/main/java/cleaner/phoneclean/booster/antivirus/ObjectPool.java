package cleaner.phoneclean.booster.antivirus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ObjectPool {
    public final int itemArg;

    public final int capacity;

    public final BlockingQueue<PoolItem> released = new LinkedBlockingQueue<>();

    public final BlockingQueue<PoolItem> idle = new LinkedBlockingQueue<>();

    // Number of items created so far
    public int created;

    public ObjectPool(int i, int i2) {
        this.itemArg = i;
        this.capacity = i2;
    }

    /**
     * Creates a new item only when none is idle and fewer than capacity exist, then waits up to i
     * milliseconds; returns null on timeout.
     */
    public final PoolItem acquire(int i) throws InterruptedException {
        if (this.idle.isEmpty() && this.created < this.capacity) {
            PoolItem s = PoolItem.create(this.itemArg);
            addIdle(s);
            this.created++;
        }
        return this.idle.poll(i, TimeUnit.MILLISECONDS);
    }

    public final PoolItem acquireReleased(int i) throws InterruptedException {
        return this.released.poll(i, TimeUnit.MILLISECONDS);
    }

    public final void addIdle(PoolItem s) {
        this.idle.add(s);
    }

    /**
     * Released items go to the released queue, never back to idle, so acquire does not reuse them.
     */
    public final void release(PoolItem s) {
        this.released.add(s);
    }
}
