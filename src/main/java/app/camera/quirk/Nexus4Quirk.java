/*
 * Quirk for Google-branded devices whose model is NEXUS 4, on an SDK below M.
 */
package app.camera.quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

import androidx.camera.core.impl.Quirk;

public class Nexus4Quirk implements Quirk
{
    private static final List<String> NEXUS_MODELS = Arrays.asList("NEXUS 4");

    public int getLevel() {
        return 2;
    }

    static boolean isNexus4PreLollipop() {
        // Brand and model are uppercased with the default locale, and the model must match
        // exactly.
        return "GOOGLE".equals(Build.BRAND.toUpperCase()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && NEXUS_MODELS.contains(Build.MODEL.toUpperCase());
    }
}
