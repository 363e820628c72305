package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One line of a products-slider card; positive lines are shown as a benefit.
 */
@Keep
data class ProductSliderBodyApiModel(
    val title: String,
    @SerializedName("is_positive")
    val isPositive: Boolean
)
