/*
 * Cast target of the component, which fills a LoanResultActivity's fields.
 */
package ge.bog.loans.presentation.result;

public interface LoanResultInjector
{
	void injectLoanResult(LoanResultActivity loanResultActivity);
}
