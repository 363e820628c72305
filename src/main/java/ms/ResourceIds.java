package ms;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int iconPlaceholder = ge.bog.businessbank.R.drawable.icon_placeholder;
    public static final int imagePlaceholder = ge.bog.businessbank.R.drawable.image_placeholder;
}
