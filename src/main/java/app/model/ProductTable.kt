/*
 * An optional header title over a required list of ProductTableBody sections.
 */
package app.model

data class ProductTable(
    val headerTitle: String?,
    val body: List<ProductTableBody>
)
