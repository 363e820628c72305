/*
 * Static setters that store an AnalyticsHelper and a DownloadAndSharer into the package-visible
 * fields of OperationDetailsActivity.
 */
package ge.bog.statement.presentation.details;

import analytics.AnalyticsHelper;
import ge.bog.shared.helper.DownloadAndSharer;

public final class OperationDetailsActivityFieldInjector {
  public static void injectFactory(ge.bog.statement.presentation.details.OperationDetailsActivity target,
      AnalyticsHelper callback) {
    target.analyticsHelper=callback;
  }

  public static void injectSharer(ge.bog.statement.presentation.details.OperationDetailsActivity target,
      DownloadAndSharer listener) {
    target.downloadAndSharer=listener;
  }
}
