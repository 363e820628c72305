/*
 * A single static setter that stores an AnalyticsHelper into a TransferScaSettingsActivity,
 * replacing any value set before.
 */
package ge.bog.settings.presentation.sca;

import analytics.AnalyticsHelper;

public final class TransferScaSettingsInjections {
    public static void setTransferScaSettingsCallback(TransferScaSettingsActivity receiver, AnalyticsHelper analyticsHelper) {
        receiver.analyticsHelper = analyticsHelper;
    }
}
