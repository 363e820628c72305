package designsystem;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class Colors {

    private Colors() {
    }

    public static final int defaultIconBackground = ge.bog.businessbank.R.color.default_icon_background;
    public static final int defaultIconTint = ge.bog.businessbank.R.color.default_icon_tint;
}
