package resources;

/**
 * Resource ids (color) of the design tokens used by the code of this package, as constants of the
 * generated R.
 */
public final class ColorTokens {

    private ColorTokens() {
    }

    public static final int background = ge.bog.businessbank.R.color.token_background;
}
