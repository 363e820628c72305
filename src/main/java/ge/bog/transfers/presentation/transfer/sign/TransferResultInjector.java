/*
 * Contract a component implements to inject TransferResultActivity.
 */
package ge.bog.transfers.presentation.transfer.sign;

public interface TransferResultInjector {
  void inject(ge.bog.transfers.presentation.transfer.sign.TransferResultActivity arg0);
}
