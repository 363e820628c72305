/*
 * Contract that LoanDetailsActivityBase calls with itself after obtaining the component.
 */
package ge.bog.loans.presentation.details;

public interface LoanDetailsEntryPoint {
    void injectLoanDetailsActivity(LoanDetailsActivity activity);
}
