/*
 * Static helpers that assign injected dependencies straight to OrderCardSummaryFragment fields.
 * Each helper overwrites its field and checks nothing.
 */
package app.ordercard.ui;

import analytics.AnalyticsHelper;

import app.common.LocaleManager;

@SuppressWarnings("all")
public final class InjectableSetters {
    public static void injectMetrics(OrderCardSummaryFragment injectable, AnalyticsHelper metrics) {
        injectable.analyticsHelper = metrics;
    }

    public static void injectNavigator(OrderCardSummaryFragment injectable, LocaleManager navigator) {
        injectable.localeManager = navigator;
    }
}
