/*
 * Static setters that store an AnalyticsHelper in screenTracker and a FilterViewModelFactory in
 * factory on OperationsFilterActivity.
 */
package ge.bog.statement.presentation.filter;

import analytics.AnalyticsHelper;

public final class OperationsFilterActivityFieldInjector {
  public static void injectFactory(OperationsFilterActivity target,
      AnalyticsHelper repository) {
    target.screenTracker=repository;
  }

  public static void injectCallback(OperationsFilterActivity target,
      FilterViewModel.FilterViewModelFactory listener) {
    target.factory=listener;
  }
}
