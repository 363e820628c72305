package res;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int ic_copy = ge.bog.businessbank.R.drawable.ic_copy;
    public static final int ic_share = ge.bog.businessbank.R.drawable.ic_share;
    public static final int ic_template = ge.bog.businessbank.R.drawable.ic_template;
}
