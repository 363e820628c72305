/*
 * A required title with an isPositive flag that cannot be null.
 */
package app.model

data class ProductSliderBody(
    val title: String,
    val isPositive: Boolean
)
