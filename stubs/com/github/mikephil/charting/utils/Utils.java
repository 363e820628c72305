// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the numeric constants the chart code uses.
package com.github.mikephil.charting.utils;

public final class Utils {
    /** Values whose magnitude is at most this are treated as zero. */
    public static final float FLOAT_EPSILON = Float.MIN_VALUE;
    /** Degrees to radians, as a float. */
    public static final float FDEG2RAD = (float) (Math.PI / 180.0);

    private Utils() {
    }
}
