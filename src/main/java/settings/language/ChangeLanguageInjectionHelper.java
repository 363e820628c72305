/*
 * Writes the analytics helper and auth navigator straight into a LanguageFragment's fields, one
 * setter each, with no null checks.
 */
package settings.language;

import analytics.AnalyticsHelper;

import auth.flow.AuthNavigator;

public final class ChangeLanguageInjectionHelper {
	public static void setFirstDependency(LanguageFragment instance, AnalyticsHelper fieldValue) {
		instance.analyticsHelper = fieldValue;
	}

	public static void setSecondDependency(LanguageFragment instance, AuthNavigator fieldValue) {
		instance.authHelper = fieldValue;
	}
}
