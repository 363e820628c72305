package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

/**
 * One product of a product details slider. Every field is nullable and is passed on unchanged.
 */
@Keep
data class ProductDetailsApiModel(
    val title: String?,
    val imageUrl: String?,
    val description: String?,
)
