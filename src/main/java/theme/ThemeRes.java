package theme;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ThemeRes {

    private ThemeRes() {
    }

    public static final int tooltip_background = ge.bog.businessbank.R.color.tooltip_background;
}
