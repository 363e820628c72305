package ge.bog.loans.presentation.loanofferdetails.evvavia;

/**
 * Implemented by the generated component to inject LoanOfferEvvaViaActivity.
 */
public interface LoanOfferEvvaViaInjector {
    void injectLoanOfferEvvaViaActivity(LoanOfferEvvaViaActivity activity);
}
