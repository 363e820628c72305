/*
 * Product title, image URL and description, each of which may be null.
 */
package app.model

data class ProductDetails(
    val title: String?,
    val imageUrl: String?,
    val description: String?,
)
