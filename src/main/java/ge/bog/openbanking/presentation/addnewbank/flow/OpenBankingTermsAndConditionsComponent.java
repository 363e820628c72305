/*
 * Member-injection entry point for OpenBankingTermsAndConditionsActivity, called from
 * BaseAddNewBankFlowActivity.
 */
package ge.bog.openbanking.presentation.addnewbank.flow;

public interface OpenBankingTermsAndConditionsComponent {
  void inject(OpenBankingTermsAndConditionsActivity activity);
}
