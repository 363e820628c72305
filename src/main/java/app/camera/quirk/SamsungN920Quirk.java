/*
 * Quirk for Samsung models starting with SM-N920, applied only to a camera whose lens facing
 * equals 1.
 */
package app.camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Locale;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

class SamsungN920Quirk implements Quirk
{
    static boolean isSamsungN920(CameraCharacteristicsCompat characteristicsProvider) {
        // The lens facing is unboxed last. Because && short-circuits, a missing value throws only
        // on matching Samsung models.
        return "SAMSUNG".equals(Build.BRAND.toUpperCase(Locale.US)) && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-N920") && characteristicsProvider.get(CameraCharacteristics.LENS_FACING).intValue() == 1;
    }
}
