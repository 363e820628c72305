/*
 * Quirk loaded only when the camera reports hardware level 2 on an SDK equal to LOLLIPOP.
 */
package app.camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

public class LollipopLimitedQuirk implements Quirk
{
    /**
     * Returns a constant 2 on every instance.
     */
    public int getLevel() {
        return 2;
    }

    static boolean isLimitedLollipop(CameraCharacteristicsCompat characteristicsProvider) {
        Integer num = characteristicsProvider.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing hardware level yields false before the SDK check runs.
        return num != null && num.intValue() == 2 && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }
}
