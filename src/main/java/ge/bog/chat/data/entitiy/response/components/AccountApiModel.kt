/*
 * Holds one account entry as Gson parses it. Every field is nullable, and the snake_case JSON keys
 * map onto camelCase properties.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

@Keep
data class AccountApiModel(
    val title: String?,
    val payload: String?,
    @SerializedName("available_amount")
    val availableAmount: BigDecimal?,
    val currency: String?,
    val image: String?,
    @SerializedName("text_color_is_dark")
    val textColorIsDark: String?
)
