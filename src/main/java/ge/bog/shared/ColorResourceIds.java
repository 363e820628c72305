package ge.bog.shared;

/**
 * Resource ids (color) used by the code of this package, as constants of the generated R.
 */
public final class ColorResourceIds {

    private ColorResourceIds() {
    }

    public static final int primary_alternative = ge.bog.businessbank.R.color.primary_alternative;
}
