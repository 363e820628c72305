package ge.bog.statement.presentation.filter;

import analytics.AnalyticsHelper;

/**
 * Static setter that stores an AnalyticsHelper into the sheet's actionSheetHelper field.
 */
public final class OperationsFilterFragmentFieldInjector {
  public static void injectFactory(FilterMultiSelectSheet target, AnalyticsHelper sharer) {
    target.actionSheetHelper=sharer;
  }
}
