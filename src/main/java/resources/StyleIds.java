package resources;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class StyleIds {

    private StyleIds() {
    }

    public static final int tabsTheme = ge.bog.businessbank.R.style.tabsTheme;
}
