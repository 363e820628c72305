package app.res;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ColorStrings {

    private ColorStrings() {
    }

    public static final int accent = ge.bog.businessbank.R.color.accent;
    public static final int secondary = ge.bog.businessbank.R.color.secondary;
}
