package app.loan.history;

/**
 * Injects the LoanDetailsHistoryFragment tab of the loan details screen.
 */
public interface LoanDetailsHistoryFragmentInjector {
    /**
     * Injects fields into the given fragment.
     */
    void injectLoanDetailsHistoryFragment(LoanDetailsHistoryFragment fragment);
}
