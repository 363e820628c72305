/*
 * Contract a component implements to inject TransferActivity.
 */
package ge.bog.transfers.presentation.transfer;

public interface TransferInjector {
  void inject(ge.bog.transfers.presentation.transfer.TransferActivity arg0);
}
