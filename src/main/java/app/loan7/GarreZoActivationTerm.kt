/*
 * Describes one activation term as a period plus a featured flag.
 */
package app.loan7

data class GarreZoActivationTerm(
    val period: Int,
    val isFeatured: Boolean
)
