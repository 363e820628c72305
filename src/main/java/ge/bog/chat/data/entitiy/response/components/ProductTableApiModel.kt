package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One product table of the bot's product-table component: a header title over titled rows.
 */
@Keep
data class ProductTableApiModel(
    @SerializedName("header_title")
    val headerTitle: String?,
    val body: List<ProductTableBodyApiModel>
)
