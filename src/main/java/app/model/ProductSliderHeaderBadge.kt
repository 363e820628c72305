/*
 * Three optional badge texts: left, middle and right.
 */
package app.model

data class ProductSliderHeaderBadge(
    val leftText: String?,
    val middleText: String?,
    val rightText: String?
)
