/*
 * Static setters that write the analytics helper and the view model factory straight into a
 * FeedbackFragment's package-visible fields. Each call replaces the old value and does no null
 * check.
 */
package app.feedback2;

import analytics.AnalyticsHelper;

import app.feedback2.FeatureFeedbackViewModel.FeatureFeedbackViewModelFactory;

public final class FragmentFieldInjector {

    public static void injectAnalyticsHelper(FeedbackFragment feedbackFragment, AnalyticsHelper analyticsHelper) {
        feedbackFragment.analyticsHelper = analyticsHelper;
    }

    public static void injectViewModelFactory(FeedbackFragment feedbackFragment, FeatureFeedbackViewModelFactory viewModelFactory) {
        feedbackFragment.factory = viewModelFactory;
    }
}
