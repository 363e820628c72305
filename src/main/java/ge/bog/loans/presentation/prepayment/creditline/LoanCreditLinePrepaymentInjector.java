package ge.bog.loans.presentation.prepayment.creditline;

/**
 * Lets the generated component inject LoanCreditLinePrepaymentActivity's fields.
 */
public interface LoanCreditLinePrepaymentInjector {
    void injectLoanCreditLinePrepaymentActivity(LoanCreditLinePrepaymentActivity activity);
}
