package theme;

/**
 * Resource ids (style) used by the code of this package, as constants of the generated R.
 */
public final class ThemeRes {

    private ThemeRes() {
    }

    public static final int tooltip_background = ge.bog.businessbank.R.style.tooltip_background;
}
