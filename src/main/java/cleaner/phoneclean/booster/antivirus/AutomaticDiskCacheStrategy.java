/*
 * Glide disk-cache policy: raw source data is written to disk only for remote fetches. The
 * transformed result is written only when the encode strategy is TRANSFORMED and the data came
 * from a local source, or from the data disk cache under an alternate key; decoding from both
 * caches stays allowed.
 */
package cleaner.phoneclean.booster.antivirus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public class AutomaticDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean cachesSource(DataSource dataSource) {
        return dataSource == DataSource.REMOTE;
    }

    @Override
    public boolean cachesTransformed(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        // A local file with TRANSFORMED is cached, while the same data read back from
        // DATA_DISK_CACHE under its primary key is not.
        return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
    }

    @Override
    public boolean allowsDataDecode() {
        return true;
    }

    @Override
    public boolean allowsResourceDecode() {
        return true;
    }
}
