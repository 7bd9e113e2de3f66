/*
 * Five shared, immutable policy instances, each a subclass answering four questions. The questions
 * are whether transformed results are written to disk, whether source data is written to disk, and
 * whether decoding from cached data or cached resources is allowed.
 */
package cleaner.phoneclean.booster.antivirus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * A set of policies for caching resources on disk.
 */
public abstract class DiskCacheStrategy {
  public static final DiskCacheStrategy AUTOMATIC = new AutomaticDiskCacheStrategy();

  public static final DiskCacheStrategy NONE = new NoneDiskCacheStrategy();

  public static final DiskCacheStrategy DATA = new DataDiskCacheStrategy();

  public static final DiskCacheStrategy RESOURCE = new ResourceDiskCacheStrategy();

  public static final DiskCacheStrategy ALL = new AllDiskCacheStrategy();

  /**
   * The answer may depend on whether the key was an alternate one, where the data came from and
   * how it is encoded.
   */
  public abstract boolean cachesTransformed(boolean isFromAlternateCacheKey, DataSource dataSource,
      EncodeStrategy encodeStrategy);

  public abstract boolean cachesSource(DataSource dataSource);

  public abstract boolean allowsDataDecode();

  public abstract boolean allowsResourceDecode();
}
