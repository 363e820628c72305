/*
 * Static setters that each write one dependency into a PackageListActivity field, with the
 * activity passed first.
 */
package ge.bog.packages.presentation.list;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

public final class PackageListInjectors {
  /**
   * Writes the AnalyticsHelper into analyticsHelper.
   */
  public static void setPrimaryFactory(PackageListActivity activity,
	    AnalyticsHelper analyticsHelper) {
	  activity.analyticsHelper = analyticsHelper;
	}

	/**
	 * Writes the PackagesViewModelFactory into factory.
	 */
	public static void setViewModelFactory(
	    PackageListActivity activity, PackagesViewModel.PackagesViewModelFactory viewModelFactory) {
	  activity.factory = viewModelFactory;
	}

	/**
	 * Writes the LocaleManager into localeManager.
	 */
	public static void setNavigator(
	    PackageListActivity activity, LocaleManager localeManager) {
	  activity.localeManager = localeManager;
	}
}
