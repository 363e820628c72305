/*
 * Quirk for two exact Samsung models that applies to preview configurations.
 */
package app.camera.quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Config;

public class SamsungListedQuirk implements Quirk
{
    private static final List<String> LISTED_MODELS = Arrays.asList("SM-J710MN", "SM-T580");

    /**
     * Any instance of PreviewConfig matches, subclasses included.
     */
    public boolean matchesQuirk(Config detail) {
        return detail instanceof PreviewConfig;
    }

    /**
     * Unlike the prefix checks in other quirks, the uppercased model must equal one listed entry
     * exactly. SM-T580X would not match.
     */
    static boolean isSamsungListed() {
        return "SAMSUNG".equals(Build.BRAND.toUpperCase()) && LISTED_MODELS.contains(Build.MODEL.toUpperCase());
    }
}
