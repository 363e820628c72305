/*
 * Static setter that stores a ModuleLogTracker into TransferActivity's appInsightsHelper field.
 */
package ge.bog.transfers.presentation.transfer;

import app.analytics3.ModuleLogTracker;

public final class TransferActivityFieldInjector {
  public static void injectRepository(
      ge.bog.transfers.presentation.transfer.TransferActivity target, ModuleLogTracker callback) {
    target.appInsightsHelper=callback;
  }
}
