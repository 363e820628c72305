package app.res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int s0 = ge.bog.businessbank.R.string.s0;
}
