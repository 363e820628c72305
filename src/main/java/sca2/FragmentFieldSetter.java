/*
 * Assigns the analyticsHelper field directly on a ScaSettingsDialogFragment instance.
 */
package sca2;

import analytics.AnalyticsHelper;

public final class FragmentFieldSetter {
	public static void setInjectedField(ScaSettingsDialogFragment instance, AnalyticsHelper fieldValue) {
		instance.analyticsHelper = fieldValue;
	}
}
