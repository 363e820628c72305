/*
 * Static helpers that write an analytics helper and a ViewModel factory straight into a
 * GarreZoActivationFragment's fields.
 */
package cydeto;

import analytics.AnalyticsHelper;

public final class FragmentFieldSetter {
    public static void setHandler(GarreZoActivationFragment fragment, AnalyticsHelper handler){
        fragment.analyticsHelper = handler;
    }

    public static void setCallback(GarreZoActivationFragment fragment,
            SelveViaViewModel.Factory factory) {
        fragment.factory = factory;
    }

}
