/*
 * Holds one card's background, title, subtitle and payload, all nullable, with sub_title mapped to
 * subTitle.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CardDetailsApiModel(
    val background: String?,
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    val payload: String?


)
