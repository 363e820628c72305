/*
 * One entry with an optional title and optional start and end descriptions.
 */
package app.model

data class ProductTableBodyInfo(
    val title: String?,
    val descriptionStart: String?,
    val descriptionEnd: String?
)
