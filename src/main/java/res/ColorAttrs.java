package res;

/**
 * Resource ids (attr) used by the code of this package, as constants of the generated R.
 */
public final class ColorAttrs {

    private ColorAttrs() {
    }

    public static final int navigationMenuBackground = ge.bog.businessbank.R.attr.navigationMenuBackground;
}
