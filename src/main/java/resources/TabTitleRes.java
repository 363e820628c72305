/*
 * Holds string ids for error, transaction, signing, amount and merchant texts, each read from the
 * generated R.string class under the camelCase form of its resource name. merchants and
 * loadErrorMessage read the same resources as fields in LanguageStrings and StringResources.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class TabTitleRes {

    /**
     * The private constructor and final class keep this a static-only holder.
     */
    private TabTitleRes() {
    }

    public static final int commonUnknownErrorOccurred = ge.bog.businessbank.R.string.common_unknown_error_occurred;
    public static final int dashboardAvailableAmounts = ge.bog.businessbank.R.string.dashboard_available_amounts;
    public static final int googlePayCannotAddError = ge.bog.businessbank.R.string.google_pay_cannot_add_error;
    public static final int loadErrorMessage = ge.bog.businessbank.R.string.load_error_message;
    public static final int merchants = ge.bog.businessbank.R.string.merchants;
    public static final int noTransactions = ge.bog.businessbank.R.string.no_transactions;
    public static final int signingAll = ge.bog.businessbank.R.string.signing_all;
    public static final int transactionsTitle = ge.bog.businessbank.R.string.transactions_title;
}
