package app.camera.quirk;

import java.util.ArrayList;
import java.util.List;

import r.f_2;
import x.a1_2;
import x.z0_2;

public class CameraQuirks
{
    /**
     * Each quirk is added only if its own check against this provider passes. When none match, the
     * set is built from an empty list.
     */
    public static a1_2 createQuirks(String cameraId, f_2 characteristicsProvider) {
        List<z0_2> arrayList = new ArrayList<>();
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
        return new a1_2(arrayList);
    }
}
