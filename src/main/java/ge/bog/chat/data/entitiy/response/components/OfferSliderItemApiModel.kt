/*
 * Holds one offer of a slider as Gson reads it. Every field is nullable, so a missing or null key
 * leaves null instead of failing. Keys come from SerializedName, while description and facebook
 * use their property names. OffersSliderComponentApiModel copies these values into an
 * OfferSliderItem, and uses facebook only when webPage is null.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfferSliderItemApiModel(
    @SerializedName("offer_name")
    val title: String?,
    @SerializedName("image")
    val detailImageUrl: String?,
    val description: String?,

    @SerializedName("benefit_name")
    val benefName: ge.bog.chat.data.entitiy.response.components.BenefNameApiModel?,

    @SerializedName("benefit_badge")
    val benefBadge: String?,

    @SerializedName("benefit_value")
    val benefitValue: String?,

    @SerializedName("days_left_description")
    val daysLeftDescription: String?,


    @SerializedName("days_left")
    val daysLeft: Int?,

    @SerializedName("offer_description")
    val offerDescLong: String?,

    @SerializedName("phone_number_description")
    val phoneNumberDescription: String?,


    @SerializedName("phone_number")
    val phoneNumber: String?,

        @SerializedName("web_page")
    val webPage: String?,

    val facebook: String?,

    @SerializedName("web_page_description")
    val webPageDescription: String?
)
