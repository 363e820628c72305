/*
 * Provides string resource ids used as titles for detail fields such as amount, interest rate,
 * dates and market or nominal value, plus a download button label. Each static field copies one
 * R.string id at class initialization, and the class has no instances.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class DepositStrings {

    private DepositStrings() {
    }

    /**
     * Field names drop the underscores of their resource names (amountTitle for amount_title), so
     * converting a name back to snake_case finds its resource.
     */
    public static final int amountTitle = ge.bog.businessbank.R.string.amount_title;
    public static final int contractTitle = ge.bog.businessbank.R.string.contract_title;
    public static final int downloadButtonText = ge.bog.businessbank.R.string.download_button_text;
    public static final int interestPeriodTypeTitle = ge.bog.businessbank.R.string.interest_period_type_title;
    public static final int interestRateTitle = ge.bog.businessbank.R.string.interest_rate_title;
    public static final int issueDateTitle = ge.bog.businessbank.R.string.issue_date_title;
    public static final int marketValueTitle = ge.bog.businessbank.R.string.market_value_title;
    public static final int maturityDateTitle = ge.bog.businessbank.R.string.maturity_date_title;
    public static final int nextWithdrawalDateTitle = ge.bog.businessbank.R.string.next_withdrawal_date_title;
    public static final int nominalValueTitle = ge.bog.businessbank.R.string.nominal_value_title;
    public static final int principalTotalTitle = ge.bog.businessbank.R.string.principal_total_title;
    public static final int typeTitle = ge.bog.businessbank.R.string.type_title;
}
