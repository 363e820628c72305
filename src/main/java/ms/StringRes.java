package ms;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int copy_label_format = ge.bog.businessbank.R.string.copy_label_format;
    public static final int generic_error = ge.bog.businessbank.R.string.generic_error;
}
