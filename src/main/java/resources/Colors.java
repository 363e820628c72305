package resources;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class Colors {

    private Colors() {
    }

    public static final int DEFAULT_TEXT = ge.bog.businessbank.R.color.default_text;
    public static final int NEGATIVE = ge.bog.businessbank.R.color.negative;
    public static final int NEUTRAL = ge.bog.businessbank.R.color.neutral;
    public static final int POSITIVE = ge.bog.businessbank.R.color.positive;
    public static final int iconBackground = ge.bog.businessbank.R.color.icon_background;
    public static final int iconTint = ge.bog.businessbank.R.color.icon_tint;
}
