/*
 * Lets a holder expose an AnalyticsHelper to code that needs to log.
 */
package analytics

interface AnalyticsHelperProvider {

    val analyticsHelper: AnalyticsHelper
}
