package mt;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static final int defaultHeaderBackground = ge.bog.businessbank.R.color.default_header_background;
}
