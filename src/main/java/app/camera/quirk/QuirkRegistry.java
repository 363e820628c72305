/*
 * Holds one class-wide Quirks set of device quirks, built when the class is initialized.
 */
package app.camera.quirk;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Quirk;

public class QuirkRegistry
{
    private static final Quirks QUIRKS = new Quirks(DefaultQuirksFactory.createDefaultQuirks());

    public static <T extends Quirk> T get(Class<T> cls) {
        return QUIRKS.get(cls);
    }
}
