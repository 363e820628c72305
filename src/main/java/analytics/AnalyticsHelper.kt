/*
 * Contract for reporting errors and UI events to a chosen AnalyticsType, and for setting or
 * clearing the client key values.
 */
package analytics

import java.math.BigDecimal

interface AnalyticsHelper {

    fun logError(throwable: Throwable)

    fun logUiEvent(
        analyticsType: AnalyticsType = AnalyticsType.FIREBASE,
        event: String,
        action: String? = null,
        label: String? = null,
        actionValue: String? = null,
        count: Int? = null,
    )

    fun setOrgClientKey(orgClientKey: BigDecimal?)

    fun setClientKey(clientKey: Long?)
}
