/*
 * Collects string resource ids for account picking, transfer types, template lists and empty or
 * error results. Each is a static int copied from its R.string entry at class initialization.
 */
package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class Strings {

    private Strings() {
    }

    public static final int accountPickerTitle = ge.bog.businessbank.R.string.account_picker_title;
    public static final int betweenMyAccounts = ge.bog.businessbank.R.string.between_my_accounts;
    public static final int conversion = ge.bog.businessbank.R.string.conversion;
    /**
     * Holds the same R.string.error_message id as StringResources.errorMessage and
     * AccountDetailsStrings.errorMessage, so editing that one resource changes the text for all
     * three.
     */
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int foreignTransfer = ge.bog.businessbank.R.string.foreign_transfer;
    public static final int noFilterResults = ge.bog.businessbank.R.string.no_filter_results;
    public static final int noResults = ge.bog.businessbank.R.string.no_results;
    public static final int noTemplates = ge.bog.businessbank.R.string.no_templates;
    public static final int payment = ge.bog.businessbank.R.string.payment;
    public static final int treasury = ge.bog.businessbank.R.string.treasury;
    public static final int withinGeorgia = ge.bog.businessbank.R.string.within_georgia;
    public static final int withinTheBank = ge.bog.businessbank.R.string.within_the_bank;
}
