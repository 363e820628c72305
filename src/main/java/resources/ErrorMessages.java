package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static final int lastOperationsName = ge.bog.businessbank.R.string.last_operations_name;
    public static final int standardName = ge.bog.businessbank.R.string.standard_name;
    public static final int typesForOperationsTitle = ge.bog.businessbank.R.string.types_for_operations_title;
    public static final int accountsForOperationsTitle = ge.bog.businessbank.R.string.accounts_for_operations_title;
}
