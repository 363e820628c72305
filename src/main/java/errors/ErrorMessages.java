package errors;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static final int exportError = ge.bog.businessbank.R.string.statement_export_error;
}
