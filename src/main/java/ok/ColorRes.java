package ok;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int bg_divider = ge.bog.businessbank.R.drawable.divider;
}
