/*
 * Toggles the camera torch and remembers its state in a static flag.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.talnero.base.core.utils.lang.ObjectStore;

/**
 * The toolbar's flashlight button.
 */
public class FlashLightController {
    /**
     * Only toggleFlashLight changes this flag, so it reflects what this class last set, starting
     * from off.
     */
    public static boolean sFlashOn;

    /**
     * Switches the torch of the first camera that has a flash; does nothing on a device without one.
     */
    public static void toggleFlashLight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            CameraManager manager = (CameraManager) ObjectStore.getContext().getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing characteristic as no flash.
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    manager.setTorchMode(id, !sFlashOn);
                    // The flag is flipped only after setTorchMode returns, so a call that throws
                    // leaves it as it was.
                    sFlashOn = !sFlashOn;
                    return;
                }
            }
        } catch (Exception e) {
            // Camera access errors are logged, and the flag stays unchanged.
            Logger.w("FlashLightController", "toggle flash light failed", e);
        }
    }
}
