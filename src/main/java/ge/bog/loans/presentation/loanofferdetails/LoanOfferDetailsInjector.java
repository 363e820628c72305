package ge.bog.loans.presentation.loanofferdetails;

/**
 * Implemented by the generated component for LoanOfferDetailsActivity injection.
 */
public interface LoanOfferDetailsInjector {
    void injectLoanOfferDetailsActivity(LoanOfferDetailsActivity activity);
}
