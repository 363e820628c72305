package ge.bog.loans.presentation.prepayment.creditline;

/**
 * Static setter that writes the factory into LoanCreditLinePrepaymentActivity's viewModelFactory
 * field.
 */
public final class LoanCreditLinePrepaymentInjections {
    public static void injectDependency(LoanCreditLinePrepaymentActivity activity, CreditLinePrepaymentViewModel.Factory f) {
        activity.viewModelFactory = f;
    }
}
