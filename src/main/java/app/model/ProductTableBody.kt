/*
 * An optional title over a required list of ProductTableBodyInfo entries.
 */
package app.model

data class ProductTableBody(
    val title: String?,
    val info: List<ProductTableBodyInfo>
)
