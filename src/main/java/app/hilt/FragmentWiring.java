/*
 * Static setters that store an analytics helper and a view-model factory directly into a consent
 * fragment's fields, so injection code can fill them from outside the fragment.
 */
package app.hilt;

import analytics.AnalyticsHelper;

/**
 * Writes the injected fields of {@link GarreZoConsentFragment}.
 */
public final class FragmentWiring {

    public static void setAnalyticsHelper(GarreZoConsentFragment fragment, AnalyticsHelper helper) {
        fragment.analyticsHelper = helper;
    }

    public static void setFactoryHolder(GarreZoConsentFragment fragment, GarreZoConsentViewModel.Factory f) {
        fragment.factory = f;
    }
}
