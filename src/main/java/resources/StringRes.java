package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    private StringRes() {
    }

    public static final int deposit_name_change_title = ge.bog.businessbank.R.string.deposit_name_change_title;
    public static final int deposit_purposes_empty = ge.bog.businessbank.R.string.deposit_purposes_empty;
    public static final int deposit_purposes_title = ge.bog.businessbank.R.string.deposit_purposes_title;
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int infoMessageTitle = ge.bog.businessbank.R.string.info_message_title;
    public static final int openDeposit = ge.bog.businessbank.R.string.open_deposit;
}
