/*
 * Gson model of one product table section: optional title and its info rows.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

@Keep
data class ProductTableBodyApiModel(
    val title: String?,
    val info: List<ProductTableBodyInfoApiModel>
)
