/*
 * Adds a high-quality tonemap request option to capture settings only when a tonemap quirk is
 * registered.
 */
package camera.requests;

import android.hardware.camera2.CaptureRequest;

import app.camera.quirk.QuirkRegistry;
import quirk.TonemapQuirk;

import capture.CaptureRequests;

import cameracore.CaptureSettings;

public class TonemapModeOption {
    public static void apply(CaptureSettings.Builder builder) {
        TonemapQuirk quirk = QuirkRegistry.get(TonemapQuirk.class);
        if (quirk == null) {
            // Without the quirk, the builder is left untouched and no option is added.
            return;
        }

        CaptureRequests.Builder requestBuilder = new CaptureRequests.Builder();
        requestBuilder.set(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        builder.addOption(requestBuilder.build());
    }
}
