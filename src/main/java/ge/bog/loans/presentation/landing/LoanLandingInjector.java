package ge.bog.loans.presentation.landing;

/**
 * Lets the generated component inject LoanLandingActivity's fields.
 */
public interface LoanLandingInjector {
    void injectLoanLandingActivity(LoanLandingActivity activity);
}
