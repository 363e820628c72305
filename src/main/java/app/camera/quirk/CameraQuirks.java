/*
 * Builds the quirk set for one camera from its characteristics. Each predicate is checked in a
 * fixed order, and an instance of each quirk whose predicate holds is added. The collected list is
 * wrapped in Quirks.
 */
package app.camera.quirk;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;

public class CameraQuirks
{
    public static Quirks createQuirks(String cameraId, CameraCharacteristicsCompat characteristicsProvider) {
        List<Quirk> arrayList = new ArrayList<>();
        // AeFpsRangeQuirk reads the FPS ranges in its constructor, so it is only constructed after
        // its predicate passes.
        if (AeFpsRangeQuirk.isLimitedDevice(characteristicsProvider)) {
            arrayList.add(new AeFpsRangeQuirk(characteristicsProvider));
        }
        if (LollipopLimitedQuirk.isLimitedLollipop(characteristicsProvider)) {
            arrayList.add(new LollipopLimitedQuirk());
        }
        if (HeroQltQuirk.isHeroQltDevice(characteristicsProvider)) {
            arrayList.add(new HeroQltQuirk());
        }
        if (SamsungLimitedQuirk.shouldLoad(characteristicsProvider)) {
            arrayList.add(new SamsungLimitedQuirk());
        }
        if (SamsungN920Quirk.isSamsungN920(characteristicsProvider)) {
            arrayList.add(new SamsungN920Quirk());
        }
        return new Quirks(arrayList);
    }
}
