/*
 * Gson model of one table row; @SerializedName maps the snake_case JSON keys description_start and
 * description_end onto these fields.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductTableBodyInfoApiModel(
    val title: String?,
    @SerializedName("description_start")
    val descriptionStart: String?,
    @SerializedName("description_end")
    val descriptionEnd: String?
)
