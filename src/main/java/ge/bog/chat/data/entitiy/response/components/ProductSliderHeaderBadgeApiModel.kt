package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The badge of a products-slider header, in three text parts.
 */
@Keep
data class ProductSliderHeaderBadgeApiModel(
    @SerializedName("left_text")
    val leftText: String?,
    @SerializedName("middle_text")
    val middleText: String?,
    @SerializedName("right_text")
    val rightText: String?
)
