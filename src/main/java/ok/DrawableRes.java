package ok;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int ic_account = ge.bog.businessbank.R.drawable.ic_account;
    public static final int ic_accrued_interest = ge.bog.businessbank.R.drawable.ic_accrued_interest;
    public static final int ic_customer = ge.bog.businessbank.R.drawable.ic_customer;
    public static final int ic_interest_rate = ge.bog.businessbank.R.drawable.ic_interest_rate;
    public static final int ic_next_cap_date = ge.bog.businessbank.R.drawable.ic_next_cap_date;
    public static final int ic_period_cap = ge.bog.businessbank.R.drawable.ic_period_cap;
}
