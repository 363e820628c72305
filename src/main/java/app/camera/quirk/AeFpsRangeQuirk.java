/*
 * Quirk that carries an auto-exposure target FPS range chosen from the camera's advertised ranges.
 * The constructor reads the available ranges once, normalizes each one to whole frames per second,
 * and keeps the best range topped at 30. getFpsRange returns that stored range.
 */
package app.camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

public class AeFpsRangeQuirk implements Quirk
{
    /**
     * May be null when the camera reports no ranges or none tops out at 30.
     */
    private final Range<Integer> fpsRange;

    public AeFpsRangeQuirk(CameraCharacteristicsCompat characteristicsProvider) {
        this.fpsRange = selectFpsRange(characteristicsProvider.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
    }

    // Bounds given in thousandths of a frame are scaled down to whole frames per second.
    private Range<Integer> normalizeRange(Range<Integer> range) {
        int i = range.getLower().intValue();
        // Only upper bounds of at least 1000 are divided, using integer division. For example,
        // 30500 becomes 30.
        int intValue = range.getUpper().intValue() >= 1000 ? range.getUpper().intValue() / 1000 : range.getUpper().intValue();
        if (range.getLower().intValue() >= 1000) {
            i = range.getLower().intValue() / 1000;
        }
        return new Range<>(Integer.valueOf(i), Integer.valueOf(intValue));
    }

    /**
     * True only when the hardware level is present and equals 2. A missing characteristic yields
     * false.
     */
    static boolean isLimitedDevice(CameraCharacteristicsCompat characteristicsProvider) {
        Integer num = characteristicsProvider.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return num != null && num.intValue() == 2;
    }

    // Picks the range whose upper bound is 30 with the lowest lower bound.
    private Range<Integer> selectFpsRange(Range<Integer>[] rangeArr) {
        Range<Integer> range = null;
        if (rangeArr != null && rangeArr.length != 0) {
            for (Range<Integer> range2 : rangeArr) {
                Range<Integer> normalizeRange = normalizeRange(range2);
                if (normalizeRange.getUpper().intValue() == 30 && (range == null || normalizeRange.getLower().intValue() < range.getLower().intValue())) {
                    range = normalizeRange;
                }
            }
            return range;
        }
        return null;
    }

    public Range<Integer> getFpsRange() {
        return this.fpsRange;
    }
}
