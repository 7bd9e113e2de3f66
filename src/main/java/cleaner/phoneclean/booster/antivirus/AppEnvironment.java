/*
 * Supplies an EnvironmentConfig by forwarding each query to a static provider: the download and
 * temp directories, the channel, and a device ID read with the shared application context from
 * ObjectStore.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.io.sfile.SFile;
import com.talnero.base.core.utils.lang.ObjectStore;

public class AppEnvironment implements EnvironmentConfig {

    @Override
    public SFile getDownloadDir() {
        return DirectoryProvider.getDownloadDir();
    }

    @Override
    public SFile getTempDir() {
        return DirectoryProvider.getTempDir();
    }

    @Override
    public boolean isEnabled() {
        // Returns enabled unless the privacy config reports that the user opted out.
        return !PrivacyConfig.config.isOptedOut();
    }

    @Override
    public String getChannel() {
        return ChannelProvider.getChannel();
    }

    @Override
    public String getDeviceId() {
        return DeviceIdProvider.getDeviceId(ObjectStore.getContext());
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
