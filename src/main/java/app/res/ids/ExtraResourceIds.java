package app.res.ids;

// Resource Ids pack with a single item
public final class ExtraResourceIds {
    /**
     * Fixed resource id; it must match the generated table the app runs against.
     */
    public static final int extraResId = 2130969259;
}
