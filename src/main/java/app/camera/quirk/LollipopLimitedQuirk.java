package app.camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import r.f_2;
import x.z0_2;

public class LollipopLimitedQuirk implements z0_2
{
    public int getLevel() {
        return 2;
    }

    /**
     * True only on API 21 with hardware level 2. A null level gives false.
     */
    static boolean isLimitedLollipop(f_2 characteristicsProvider) {
        Integer num = characteristicsProvider.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return num != null && num.intValue() == 2 && Build.VERSION.SDK_INT == 21;
    }
}
