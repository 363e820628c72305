package resources;

/**
 * Resource ids (color, string) used by the code of this package, as constants of the generated R.
 */
public final class ChartTextResources {

    private ChartTextResources() {
    }

    public static final int eCommerceTextColor = ge.bog.businessbank.R.color.e_commerce_text_color;
    public static final int posTextColor = ge.bog.businessbank.R.color.pos_text_color;
    public static final int stickyHeaderBackground = ge.bog.businessbank.R.color.sticky_header_background;
    public static final int stickyHeaderHighlight = ge.bog.businessbank.R.color.sticky_header_highlight;
}
