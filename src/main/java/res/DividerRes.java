package res;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DividerRes {

    private DividerRes() {
    }

    public static final int dialog_icon = ge.bog.businessbank.R.drawable.dialog_icon;
    public static final int list_divider = ge.bog.businessbank.R.drawable.list_divider;
}
