package theme;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int PLACEHOLDER = ge.bog.businessbank.R.drawable.placeholder;
    public static final int quickLinkIconPlaceholder = ge.bog.businessbank.R.drawable.quick_link_icon_placeholder;
}
