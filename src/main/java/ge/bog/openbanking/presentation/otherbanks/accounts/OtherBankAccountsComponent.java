/*
 * Member-injection entry point that the other-bank accounts activity's base class calls once.
 */
package ge.bog.openbanking.presentation.otherbanks.accounts;

public interface OtherBankAccountsComponent {
  void inject(OtherBankAccountsActivity activity);
}
