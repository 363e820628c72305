/*
 * Static setter that stores an AnalyticsHelper into the analyticsHelper field of any
 * BaseTransferFragment, whatever its view-model type.
 */
package ge.bog.transfers.presentation.transfer;

import analytics.AnalyticsHelper;

public final class ViewModelFieldInjector<VM extends BaseTransferViewModel> {
  public static <VM extends BaseTransferViewModel> void setDelegate(
      ge.bog.transfers.presentation.transfer.BaseTransferFragment<VM> target,
      AnalyticsHelper callback) {
    target.analyticsHelper=callback;
  }
}
