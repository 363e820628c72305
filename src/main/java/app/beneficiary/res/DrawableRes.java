package app.beneficiary.res;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int listDivider = ge.bog.businessbank.R.drawable.list_divider;
}
