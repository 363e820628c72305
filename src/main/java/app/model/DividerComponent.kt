package app.model

/**
 * A horizontal slider of product details (title, image and description).
 */
data class DividerComponent(
    val products: List<ProductDetails>
) : ComponentBase()
