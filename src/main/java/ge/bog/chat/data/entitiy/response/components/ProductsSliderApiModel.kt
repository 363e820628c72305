/*
 * Gson model of one slider card: its header and its body rows.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

@Keep
data class ProductsSliderApiModel(
    val header: ProductSliderHeaderApiModel,
    val body: List<ProductSliderBodyApiModel>
)
