/*
 * Quirk for devices whose manufacturer is Samsung and whose model starts with SM-A716.
 */
package app.camera.quirk;

import android.os.Build;

import java.util.Locale;

import androidx.camera.core.impl.Quirk;

public class SamsungA716Quirk implements Quirk
{
    static boolean isSamsungA716() {
        // The prefix test accepts any model suffix after SM-A716, compared in upper case under
        // Locale.US.
        return "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US)) && Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716");
    }
}
