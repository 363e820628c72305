package kf;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int listDivider = ge.bog.businessbank.R.drawable.list_divider;
}
