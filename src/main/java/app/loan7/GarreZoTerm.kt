/*
 * Pairs a period count with a flag that marks it as featured.
 */
package app.loan7

data class GarreZoTerm(
    val period: Int,
    val isFeatured: Boolean
)
