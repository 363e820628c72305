/*
 * Reads an optional AE target FPS range from quirks once, then applies it to capture request
 * builders.
 */
package camera.requests;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import app.camera.quirk.AeFpsRangeQuirk;

import capture.CaptureRequests;

import cameracore.QuirkSource;

public class FpsRangeOption {
    private final Range<Integer> fpsRange;

    public FpsRangeOption(QuirkSource quirks) {
        AeFpsRangeQuirk quirk = quirks.get(AeFpsRangeQuirk.class);
        // The range is null when no quirk is present, so applyTo does nothing.
        this.fpsRange = quirk == null ? null : quirk.getFpsRange();
    }

    public void applyTo(CaptureRequests.Builder builder) {
        if (fpsRange != null) {
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
    }
}
