package theme;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class Colors {

    private Colors() {
    }

    public static final int ICON_BACKGROUND = ge.bog.businessbank.R.color.icon_background;
    public static final int addQuickLinkIconBackground = ge.bog.businessbank.R.color.add_quick_link_icon_background;
}
