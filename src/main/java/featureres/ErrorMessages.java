package featureres;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R: the
 * texts of the statement filter's account list when it is empty or fails to load.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static final int noAccounts = ge.bog.businessbank.R.string.statement_filter_no_accounts;
    public static final int errorTitle = ge.bog.businessbank.R.string.error_title;
    public static final int errorText = ge.bog.businessbank.R.string.error_text;
}
