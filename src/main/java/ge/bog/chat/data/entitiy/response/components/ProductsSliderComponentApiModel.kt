/*
 * Converts the parsed products-slider payload into a ProductsSliderComponent, turning each card's
 * header and body rows into app models in their original order. Header texts are copied as they
 * are. productType goes through ProductTypeApiModel.toProductType only when present and otherwise
 * stays null. Each body row keeps its title and isPositive flag.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import app.model.ProductSliderBody
import app.model.ProductSliderHeader
import app.model.ProductSliderHeaderBadge
import app.model.ProductsSlider
import app.model.ProductsSliderComponent

@Keep
data class ProductsSliderComponentApiModel(
    val products: List<ProductsSliderApiModel>
) : ComponentApiModel() {

    override fun toComponent() =
        ProductsSliderComponent(
            products = products.map { productSliderApiModel ->
                ProductsSlider(
                    header = productSliderApiModel.header.run {
                        ProductSliderHeader(
                            title = title,
                            minAmountTitle = minAmountTitle,
                            minAmountValue = minAmountValue,
                            additionalInfo = additionalInfo,
                            productType = productType?.toProductType(),
                            // a badge is always created; its texts are null when the header has no badge
                            badge = ProductSliderHeaderBadge(
                                leftText = badge?.leftText,
                                middleText = badge?.middleText,
                                rightText = badge?.rightText,
                            )
                        )
                    },
                    body = productSliderApiModel.body.map { productSliderBodyApiModel ->
                        ProductSliderBody(
                            title = productSliderBodyApiModel.title,
                            isPositive = productSliderBodyApiModel.isPositive
                        )
                    }
                )
            }
        )
}
