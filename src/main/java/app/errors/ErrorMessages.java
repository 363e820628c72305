package app.errors;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static final int operationsFilterTitle = ge.bog.businessbank.R.string.operations_filter_title;
    public static final int statementsFilterTitle = ge.bog.businessbank.R.string.statements_filter_title;
}
