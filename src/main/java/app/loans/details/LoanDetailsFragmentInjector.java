package app.loans.details;

/**
 * Injects the LoanDetailsFragment tab of the loan details screen.
 */
public interface LoanDetailsFragmentInjector {
    /**
     * Injects fields into the given fragment.
     */
    void injectLoanDetailsFragment(LoanDetailsFragment fragment);
}
