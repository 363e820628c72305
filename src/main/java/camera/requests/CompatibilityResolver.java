/*
 * Picks a compatibility level by checking device quirks in a fixed order.
 */
package camera.requests;

import app.camera.quirk.CameraQuirks;
import app.camera.quirk.LollipopLimitedQuirk;
import app.camera.quirk.Nexus4Quirk;
import app.camera.quirk.QuirkRegistry;
import app.camera.quirk.SamsungListedQuirk;

import compat.DeviceInfo;

import cameracore.TransferConversionDetails;

/**
 * Resolves a compatibility level from the quirks that apply.
 */
public class CompatibilityResolver {

    public int resolveCompatibilityLevel(TransferConversionDetails details, String model,
                                         DeviceInfo info) {
        SamsungListedQuirk samQuirk = QuirkRegistry.get(SamsungListedQuirk.class);
        // A Samsung quirk only wins when it matches the details, and then the level is always 1.
        if (samQuirk != null && samQuirk.matchesQuirk(details)) {
            return 1;
        }

        Nexus4Quirk nexusQuirk = QuirkRegistry.get(Nexus4Quirk.class);
        // If a Nexus4 quirk is present, its level is used without looking at the details, and the
        // later checks are skipped.
        if (nexusQuirk != null) {
            return nexusQuirk.getLevel();
        }

        LollipopLimitedQuirk limitedQuirk = CameraQuirks.createQuirks(model, info).get(LollipopLimitedQuirk.class);
        // With no matching quirk, the result defaults to 3.
        return limitedQuirk != null ? limitedQuirk.getLevel() : 3;
    }
}
