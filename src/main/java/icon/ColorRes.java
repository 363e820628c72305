package icon;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int DEPOSIT = ge.bog.businessbank.R.drawable.deposit;
}
