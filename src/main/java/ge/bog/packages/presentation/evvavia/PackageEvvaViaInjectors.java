/*
 * Each setter assigns one dependency directly to a field of PackageEvvaViaActivity, with no null
 * check, so those fields must be visible within this package.
 */
package ge.bog.packages.presentation.evvavia;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

import ge.bog.packages.presentation.checkout.PackageActivatedSignal;

/**
 * Static setters, one per injected field of the evvavia activity.
 */
public final class PackageEvvaViaInjectors {
  /**
   * Stores the AnalyticsHelper argument in the analyticsHelper field.
   */
  public static void setPrimaryFactory(PackageEvvaViaActivity activity,
      AnalyticsHelper analyticsHelper) {
    activity.analyticsHelper = analyticsHelper;
  }

  /**
   * Writes the evvavia view model factory field.
   */
  public static void setViewModelFactory(
      PackageEvvaViaActivity activity, EvvaViaViewModel.EvvaViaFactory factory) {
    activity.factory = factory;
  }

	/**
	 * Stores the LocaleManager in localeManager.
	 */
	public static void setNavigator(
	    PackageEvvaViaActivity activity, LocaleManager localeManager) {
	  activity.localeManager = localeManager;
	}

	/**
	 * Stores the PackageActivatedSignal in packageActivationEventPoster.
	 */
	public static void setCheckoutFactory(
	    PackageEvvaViaActivity activity, PackageActivatedSignal packageActivatedSignal) {
	  activity.packageActivationEventPoster = packageActivatedSignal;
	}
}
