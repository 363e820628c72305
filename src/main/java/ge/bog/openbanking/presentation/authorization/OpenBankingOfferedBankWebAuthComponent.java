/*
 * Member-injection entry point that the web auth activity's base class calls once.
 */
package ge.bog.openbanking.presentation.authorization;

public interface OpenBankingOfferedBankWebAuthComponent {
  void inject(OpenBankingOfferedBankWebAuthActivity activity);
}
