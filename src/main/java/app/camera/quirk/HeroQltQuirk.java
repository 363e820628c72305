/*
 * Quirk for the two listed device codenames, applied only when the camera's hardware level is in
 * the supported set.
 */
package app.camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

public final class HeroQltQuirk implements Quirk
{
    private static final Set<String> LIMITED_DEVICES = new HashSet<>(Arrays.asList("heroqltevzw", "heroqltetmo"));
    /**
     * Always contains 1. From Android N onward it also contains 3.
     */
    private static final Set<Integer> SUPPORTED_LEVELS = new HashSet<>();

    static {
        SUPPORTED_LEVELS.add(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SUPPORTED_LEVELS.add(3);
        }
    }

    /**
     * The hardware level is read and checkNotNull is called before the device name is tested. A
     * missing level therefore throws NullPointerException on any device, not only the listed ones.
     */
    static boolean isHeroQltDevice(CameraCharacteristicsCompat characteristicsProvider) {
        int level = androidx.core.util.Preconditions.checkNotNull(characteristicsProvider.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)).intValue();
        // Build.DEVICE is lowercased with Locale.US, so the match is case-insensitive and
        // independent of the user's locale.
        return LIMITED_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US)) && SUPPORTED_LEVELS.contains(Integer.valueOf(level));
    }
}
