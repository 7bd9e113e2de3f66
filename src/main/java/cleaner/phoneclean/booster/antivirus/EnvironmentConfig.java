package cleaner.phoneclean.booster.antivirus;

import com.talnero.base.core.utils.io.sfile.SFile;

/**
 * What a download component needs to know of the app.
 */
public interface EnvironmentConfig {
    SFile getDownloadDir();

    SFile getTempDir();

    boolean isEnabled();

    String getChannel();

    String getDeviceId();

    boolean isSupported();
}
