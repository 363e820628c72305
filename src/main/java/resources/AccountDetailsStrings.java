/*
 * Supplies string resource ids for account and card detail screens: balances, card fields, a
 * clipboard label and an account-opening button. Each field copies one R.string id when the class
 * loads, and nothing else is held.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class AccountDetailsStrings {

    /**
     * Private constructor, because the class exists only for its static ids.
     */
    private AccountDetailsStrings() {
    }

    public static final int accountDetails = ge.bog.businessbank.R.string.account_details;
    public static final int availableBalance = ge.bog.businessbank.R.string.available_balance;
    public static final int blockedAmount = ge.bog.businessbank.R.string.blocked_amount;
    public static final int cardNumberTitle = ge.bog.businessbank.R.string.card_number_title;
    public static final int cardOwnerTitle = ge.bog.businessbank.R.string.card_owner_title;
    public static final int cardTypeTitle = ge.bog.businessbank.R.string.card_type_title;
    public static final int clipboardLabel = ge.bog.businessbank.R.string.clipboard_label;
    public static final int currency = ge.bog.businessbank.R.string.currency;
    public static final int cvcTitle = ge.bog.businessbank.R.string.cvc_title;
    public static final int digitalDetailsTitle = ge.bog.businessbank.R.string.digital_details_title;
    /**
     * All three errorMessage fields, here, in Strings and in StringResources, read
     * R.string.error_message, so they hold the same value and are interchangeable.
     */
    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int expireDateTitle = ge.bog.businessbank.R.string.expire_date_title;
    public static final int onHoldings = ge.bog.businessbank.R.string.on_holdings;
    public static final int openAccountButton = ge.bog.businessbank.R.string.open_account_button;
}
