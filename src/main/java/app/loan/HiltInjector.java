/*
 * Contract through which the fragment's generated component fills a LoanApplicationFragment's
 * dependencies.
 */
package app.loan;

public interface HiltInjector {

  void inject(LoanApplicationFragment fragment);
}
