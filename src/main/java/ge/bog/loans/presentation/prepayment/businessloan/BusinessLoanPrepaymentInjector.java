package ge.bog.loans.presentation.prepayment.businessloan;

/**
 * Implemented by the generated component for BusinessLoanPrepaymentActivity.
 */
public interface BusinessLoanPrepaymentInjector {
    void injectBusinessLoanPrepaymentActivity(BusinessLoanPrepaymentActivity activity);
}
