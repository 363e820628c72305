package app.camera.quirk;

import x.a1_2;
import x.z0_2;

public class QuirkRegistry
{
    /**
     * Built once, when the class loads, from checks that take no camera argument.
     */
    private static final a1_2 QUIRKS = new a1_2(DefaultQuirksFactory.createDefaultQuirks());

    public static <T extends z0_2> T get(Class<T> cls) {
        return QUIRKS.a(cls);
    }
}
