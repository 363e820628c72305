/*
 * Static setters that store three dependencies into TransferResultActivity's fields: a
 * DownloadAndSharer, a ZalbetiaHelper and a GetOperationDataUseCase. Each setter only assigns its
 * argument, with no check for null.
 */
package ge.bog.transfers.presentation.transfer.sign;

import app.zalbetia.ZalbetiaHelper;
import ge.bog.shared.helper.DownloadAndSharer;
import sca.GetOperationDataUseCase;

public final class TransferResultActivityFieldInjector {
  public static void injectSharer(
      ge.bog.transfers.presentation.transfer.sign.TransferResultActivity target,
      DownloadAndSharer callback) {
    target.downloadAndSharer=callback;
  }

  public static void injectCallback(
      ge.bog.transfers.presentation.transfer.sign.TransferResultActivity target,
      ZalbetiaHelper repository) {
    // Stores the Zalbetia helper for use after a transfer completes.
    target.zalbetiaHelper=repository;
  }

  public static void injectListener(
      ge.bog.transfers.presentation.transfer.sign.TransferResultActivity target,
      GetOperationDataUseCase helper) {
    // The use case goes into the field named signingHelper.
    target.signingHelper=helper;
  }
}
