package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Header of one product in the bot's products slider: title, minimum amount, extra info, the
 * product type and an optional three-part badge.
 */
@Keep
data class ProductSliderHeaderApiModel(
    val title: String,
    @SerializedName("min_amount_title")
    val minAmountTitle: String,
    @SerializedName("min_amount_value")
    val minAmountValue: String,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("product_type")
    val productType: ProductTypeApiModel?,
    val badge: ProductSliderHeaderBadgeApiModel?
)
