/*
 * A single static setter storing the view model factory in LoanPaymentActivity.
 */
package ge.bog.loans.presentation.payment;

public final class LoanPaymentInjections {
    public static void injectDependency(LoanPaymentActivity activity, PayLoanViewModel.Factory f) {
        activity.factory = f;
    }
}
