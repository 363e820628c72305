package app.model

/**
 * Products laid out as tables: a header title and rows of titled info.
 */
data class ProductTableComponent(
    val products: List<ProductTable>
) : ComponentBase()
