package app.model

/**
 * A horizontal slider of products, each with a header (title, minimum amount, badge) and a body.
 */
data class ProductsSliderComponent(
    val products: List<ProductsSlider>
) : ComponentBase()
