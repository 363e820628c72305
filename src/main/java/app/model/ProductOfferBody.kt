/*
 * A required title and value, plus an isColored flag that may be null.
 */
package app.model

data class ProductOfferBody(
    val title: String,
    val value: String,
    val isColored: Boolean?
)
