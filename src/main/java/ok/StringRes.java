/*
 * Holds the string resource ids used by code in package ok, mostly the deposit_details_ entries,
 * each a static int read from the app's generated R so callers name a string through this class
 * rather than through R.
 */
package ok;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringRes {

    /**
     * Private, so the class only holds constants and cannot be instantiated.
     */
    private StringRes() {
    }

    /**
     * A class named StringRes also exists in package ms, so code that needs both must write one of
     * them fully qualified.
     */
    public static final int deposit_details_account_number = ge.bog.businessbank.R.string.deposit_details_account_number;
    public static final int deposit_details_accrued_interest = ge.bog.businessbank.R.string.deposit_details_accrued_interest;
    public static final int deposit_details_amount_total = ge.bog.businessbank.R.string.deposit_details_amount_total;
    public static final int deposit_details_back_to_list = ge.bog.businessbank.R.string.deposit_details_back_to_list;
    public static final int deposit_details_balance = ge.bog.businessbank.R.string.deposit_details_balance;
    public static final int deposit_details_deposit_number = ge.bog.businessbank.R.string.deposit_details_deposit_number;
    public static final int deposit_details_get_fav = ge.bog.businessbank.R.string.deposit_details_get_fav;
    public static final int deposit_details_interest_rate = ge.bog.businessbank.R.string.deposit_details_interest_rate;
    public static final int deposit_details_irr = ge.bog.businessbank.R.string.deposit_details_irr;
    public static final int deposit_details_maturity_date = ge.bog.businessbank.R.string.deposit_details_maturity_date;
    public static final int deposit_details_name = ge.bog.businessbank.R.string.deposit_details_name;
    public static final int deposit_details_next_cap_date = ge.bog.businessbank.R.string.deposit_details_next_cap_date;
    public static final int deposit_details_period_cap = ge.bog.businessbank.R.string.deposit_details_period_cap;
    public static final int deposit_details_product_type = ge.bog.businessbank.R.string.deposit_details_product_type;
    public static final int deposit_details_start_date = ge.bog.businessbank.R.string.deposit_details_start_date;
    /**
     * open_deposit_sheet_title is the one entry without the deposit_details_ prefix; like the
     * others it only mirrors its R.string field, so renaming the resource means changing the
     * right-hand side while callers keep the field name.
     */
    public static final int open_deposit_sheet_title = ge.bog.businessbank.R.string.open_deposit_sheet_title;
}
