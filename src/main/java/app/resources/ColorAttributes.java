package app.resources;

/**
 * Resource ids (attr) of theme colours, as constants of the generated R.
 */
public final class ColorAttributes {

    private ColorAttributes() {
    }

    public static final int defaultColor = ge.bog.businessbank.R.attr.defaultColor;
}
