/*
 * Maps a product slider API model to a domain component by copying each product's title, image URL
 * and description into ProductDetails in the same order; an empty product list gives a
 * DividerComponent with an empty list.
 */
package ge.bog.chat.data.entitiy.response.components

import ge.bog.chat.data.entitiy.response.components.ComponentApiModel
import ge.bog.chat.data.entitiy.response.components.ProductDetailsApiModel
import app.model.DividerComponent
import app.model.ProductDetails

data class ProductDetailsSliderApiModel(
    private val products: List<ProductDetailsApiModel>,
) : ComponentApiModel() {

    override fun toComponent(): DividerComponent {
        return DividerComponent(
            products.map { product ->
                ProductDetails(
                    product.title,
                    product.imageUrl,
                    product.description
                )
            }
        )
    }

}
