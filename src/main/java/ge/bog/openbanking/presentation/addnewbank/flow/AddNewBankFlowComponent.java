/*
 * Member-injection entry point that BaseAddNewBankFlowFragment calls once when attached.
 */
package ge.bog.openbanking.presentation.addnewbank.flow;

public interface AddNewBankFlowComponent {
  void inject(AddNewBankFragment fragment);
}
