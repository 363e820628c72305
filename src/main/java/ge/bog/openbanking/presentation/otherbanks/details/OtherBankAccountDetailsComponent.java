/*
 * Member-injection entry point that the account details activity's base class calls once.
 */
package ge.bog.openbanking.presentation.otherbanks.details;

public interface OtherBankAccountDetailsComponent {
  void inject(OtherBankAccountDetailsActivity activity);
}
