/*
 * Glide disk cache rule that stores only the source data, and only when it did not come from the
 * data disk or memory cache; it decodes from that data cache and never from a resource cache.
 */
package cleaner.phoneclean.booster.antivirus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public class DataDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean cachesSource(DataSource dataSource) {
        return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean cachesTransformed(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return false;
    }

    @Override
    public boolean allowsDataDecode() {
        return true;
    }

    @Override
    public boolean allowsResourceDecode() {
        return false;
    }
}
