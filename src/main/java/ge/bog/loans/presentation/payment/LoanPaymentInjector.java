package ge.bog.loans.presentation.payment;

/**
 * Lets the generated component inject LoanPaymentActivity's fields.
 */
public interface LoanPaymentInjector {
    void injectLoanPaymentActivity(LoanPaymentActivity activity);
}
