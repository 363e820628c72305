/*
 * Collects the quirks that apply to the whole device rather than one camera. It checks each static
 * predicate in a fixed order and returns them as a mutable ArrayList. QuirkRegistry wraps the
 * result once.
 */
package app.camera.quirk;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirk;

public class DefaultQuirksFactory
{
    /**
     * Takes no camera characteristics. The shown predicates read only Build fields, and the list
     * order follows the checks.
     */
    static List<Quirk> createDefaultQuirks() {
        List<Quirk> arrayList = new ArrayList<>();
        if (AfRegionQuirk.shouldLoad()) {
            arrayList.add(new AfRegionQuirk());
        }
        if (SamsungListedQuirk.isSamsungListed()) {
            arrayList.add(new SamsungListedQuirk());
        }
        if (Nexus4Quirk.isNexus4PreLollipop()) {
            arrayList.add(new Nexus4Quirk());
        }
        if (FlashQuirk.shouldLoad()) {
            arrayList.add(new FlashQuirk());
        }
        if (AutoExposureQuirk.shouldLoad()) {
            arrayList.add(new AutoExposureQuirk());
        }
        if (PreviewSizeQuirk.shouldLoad()) {
            arrayList.add(new PreviewSizeQuirk());
        }
        if (SamsungA716Quirk.isSamsungA716()) {
            arrayList.add(new SamsungA716Quirk());
        }
        return arrayList;
    }
}
