/*
 * Pairs a numeric value with an optional currency string.
 */
package drilldown

data class DrilldownAmount(
    val value: Double,
    val currency: String?
)
