/*
 * Extension that sends a stored AnalyticsEvent through an AnalyticsHelper, leaving count at its
 * null default.
 */
package analytics

fun AnalyticsEvent.logEvent(analyticsHelper: AnalyticsHelper) = analyticsHelper.logUiEvent(
    analyticsType, event, action, label, actionValue
)
