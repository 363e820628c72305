package app.hilt.fragments;

import analytics.AnalyticsHelper;

/**
 * Sets the injected dependencies of {@link ApplicationTypesFragment}.
 */
public final class FragmentFieldSetter {

	/**
	 * Sets the dependency instance into a fragment.
	 *
	 * @param target The fragment instance to inject into
	 * @param analyticsHelper The instance to inject
	 */
	public static void setFragmentHelper(ApplicationTypesFragment target, AnalyticsHelper analyticsHelper) {
		// Overwrites any earlier value; a null argument is stored as given.
		target.analyticsHelper = analyticsHelper;
	}
}
