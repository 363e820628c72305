/*
 * Holds string ids for loan labels such as amounts, rates, payment dates and borrowers, plus yes
 * and no texts, read one for one from the generated R.string class. Each field maps to the
 * snake_case resource of its own name; for example, loanAmountTitle reads
 * R.string.loan_amount_title.
 */
package resources;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class LoanStrings {

    /**
     * The private constructor with the final class means the holder is never instantiated outside
     * itself.
     */
    private LoanStrings() {
    }

    /**
     * accountNumberTitle reads the same R.string.account_number_title as
     * StringResources.ACCOUNT_NUMBER_TITLE, so the two are equal and editing that one resource
     * changes the text for both.
     */
    public static final int accountNumberTitle = ge.bog.businessbank.R.string.account_number_title;
    public static final int borrowersTitle = ge.bog.businessbank.R.string.borrowers_title;
    public static final int contractNumberTitle = ge.bog.businessbank.R.string.contract_number_title;
    public static final int disbursementDateTitle = ge.bog.businessbank.R.string.disbursement_date_title;
    public static final int effectiveRateTitle = ge.bog.businessbank.R.string.effective_rate_title;
    public static final int insuranceTitle = ge.bog.businessbank.R.string.insurance_title;
    public static final int interestRateTitle = ge.bog.businessbank.R.string.interest_rate_title;
    public static final int loanAmountTitle = ge.bog.businessbank.R.string.loan_amount_title;
    public static final int nextPaymentAmountTitle = ge.bog.businessbank.R.string.next_payment_amount_title;
    public static final int nextPaymentDateTitle = ge.bog.businessbank.R.string.next_payment_date_title;
    /**
     * no and yes hold string resource ids, not boolean values. They must be resolved through
     * Resources to get the localized word.
     */
    public static final int no = ge.bog.businessbank.R.string.no;
    public static final int noticeText = ge.bog.businessbank.R.string.notice_text;
    public static final int noticeTitle = ge.bog.businessbank.R.string.notice_title;
    public static final int outstandingAmountTitle = ge.bog.businessbank.R.string.outstanding_amount_title;
    public static final int overdueAmountTitle = ge.bog.businessbank.R.string.overdue_amount_title;
    public static final int penaltyRateTitle = ge.bog.businessbank.R.string.penalty_rate_title;
    public static final int periodTitle = ge.bog.businessbank.R.string.period_title;
    public static final int productNameTitle = ge.bog.businessbank.R.string.product_name_title;
    public static final int purposeTitle = ge.bog.businessbank.R.string.purpose_title;
    public static final int yes = ge.bog.businessbank.R.string.yes;
}
