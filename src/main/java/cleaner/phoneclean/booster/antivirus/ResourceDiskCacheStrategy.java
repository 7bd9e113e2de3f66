/*
 * Disk cache policy for image loads: only the decoded, transformed resource is cached, never the
 * source data.
 */
package cleaner.phoneclean.booster.antivirus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public class ResourceDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean cachesSource(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean cachesTransformed(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        // A resource that already came from the resource disk cache or from memory is not written
        // again.
        return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }

    @Override
    public boolean allowsDataDecode() {
        // Cached source data is never decoded, because none is stored. Decoding from a cached
        // resource is allowed.
        return false;
    }

    @Override
    public boolean allowsResourceDecode() {
        return true;
    }
}
