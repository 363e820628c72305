/*
 * Turns the parsed product-table payload into the app's ProductTableComponent by walking three
 * nested lists. Each product becomes a ProductTable, each of its body sections becomes a
 * ProductTableBody, and each info row becomes a ProductTableBodyInfo. Field values, nulls
 * included, are copied across unchanged. List order and length are kept, so an empty list at any
 * level yields an empty list.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import app.model.ProductTable
import app.model.ProductTableBody
import app.model.ProductTableBodyInfo
import app.model.ProductTableComponent

@Keep
data class ProductTableComponentApiModel(
    val products: List<ProductTableApiModel>
) : ComponentApiModel() {

    override fun toComponent() = ProductTableComponent(
        products = products.map { productTableApiModel ->
            ProductTable(
                headerTitle = productTableApiModel.headerTitle,
                body = productTableApiModel.body.map { productTableBodyApiModel ->
                    ProductTableBody(
                        title = productTableBodyApiModel.title,
                        info = productTableBodyApiModel.info.map {
                            ProductTableBodyInfo(
                                title = it.title,
                                descriptionStart = it.descriptionStart,
                                descriptionEnd = it.descriptionEnd,
                            )
                        }
                    )
                }
            )
        }
    )
}
