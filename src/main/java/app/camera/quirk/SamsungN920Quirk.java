package app.camera.quirk;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.Locale;

import r.f_2;
import x.z0_2;

class SamsungN920Quirk implements z0_2
{
    static boolean isSamsungN920(f_2 characteristicsProvider) {
        // Upper-casing with Locale.US keeps the brand and model match independent of the device
        // locale. The lens facing value must equal 1.
        return "SAMSUNG".equals(Build.BRAND.toUpperCase(Locale.US)) && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-N920") && characteristicsProvider.a(CameraCharacteristics.LENS_FACING).intValue() == 1;
    }
}
