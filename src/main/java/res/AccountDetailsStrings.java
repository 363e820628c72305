/*
 * Gathers the string ids one feature needs under a single class, so its code refers to
 * res.AccountDetailsStrings instead of reaching into the app's R. Every field is read from
 * R.string once, when the class is initialized. Each field keeps its resource's own name; for
 * example, action_statement holds R.string.action_statement.
 */
package res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class AccountDetailsStrings {

    /**
     * The constructor is private and empty, so the class cannot be instantiated and only holds
     * static ids.
     */
    private AccountDetailsStrings() {
    }

    public static final int accountdetails_available_limit_title = ge.bog.businessbank.R.string.accountdetails_available_limit_title;
    public static final int accountdetails_interest_term_title = ge.bog.businessbank.R.string.accountdetails_interest_term_title;
    public static final int accountdetails_last_payment_date_title = ge.bog.businessbank.R.string.accountdetails_last_payment_date_title;
    public static final int accountdetails_limit_title = ge.bog.businessbank.R.string.accountdetails_limit_title;
    public static final int accountdetails_rate_title = ge.bog.businessbank.R.string.accountdetails_rate_title;
    /**
     * The action_ and transfer_ entries have icons of matching names in DrawableResources, such as
     * ic_statement and ic_treasury.
     */
    public static final int action_requisites = ge.bog.businessbank.R.string.action_requisites;
    public static final int action_settings = ge.bog.businessbank.R.string.action_settings;
    public static final int action_statement = ge.bog.businessbank.R.string.action_statement;
    public static final int interest_accrued = ge.bog.businessbank.R.string.interest_accrued;
    public static final int interest_rate = ge.bog.businessbank.R.string.interest_rate;
    public static final int maturity_date = ge.bog.businessbank.R.string.maturity_date;
    public static final int next_capitalization_date = ge.bog.businessbank.R.string.next_capitalization_date;
    public static final int no_maturity_date = ge.bog.businessbank.R.string.no_maturity_date;
    public static final int period_type = ge.bog.businessbank.R.string.period_type;
    public static final int transfer_between_my_accounts = ge.bog.businessbank.R.string.transfer_between_my_accounts;
    public static final int transfer_conversion = ge.bog.businessbank.R.string.transfer_conversion;
    public static final int transfer_to_other_account = ge.bog.businessbank.R.string.transfer_to_other_account;
    public static final int transfer_treasury = ge.bog.businessbank.R.string.transfer_treasury;
}
