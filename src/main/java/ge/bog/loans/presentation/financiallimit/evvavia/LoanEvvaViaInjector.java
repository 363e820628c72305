/*
 * Contract through which the generated component injects the fields of LoanEvvaViaActivity.
 */
package ge.bog.loans.presentation.financiallimit.evvavia;

public interface LoanEvvaViaInjector {
    void injectLoanEvvaViaActivity(LoanEvvaViaActivity activity);
}
