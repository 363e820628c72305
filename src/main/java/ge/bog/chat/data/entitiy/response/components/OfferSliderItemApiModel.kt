package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import cb.c_2

/**
 * Every field is nullable, so a missing value stays null here and is passed on unchanged.
 */
@Keep
data class OfferSliderItemApiModel(
    @c_2("offer_name")
    val title: String?,
    @c_2("image")
    val detailImageUrl: String?,
    val description: String?,

    @c_2("benefit_name")
    val benefName: ge.bog.chat.data.entitiy.response.components.BenefNameApiModel?,

    @c_2("benefit_badge")
    val benefBadge: String?,

    @c_2("benefit_value")
    val benefitValue: String?,

    @c_2("days_left_description")
    val daysLeftDescription: String?,


    @c_2("days_left")
    val daysLeft: Int?,

    @c_2("offer_description")
    val offerDescLong: String?,

    @c_2("phone_number_description")
    val phoneNumberDescription: String?,


    @c_2("phone_number")
    val phoneNumber: String?,

        @c_2("web_page")
    val webPage: String?,

    val facebook: String?,

    @c_2("web_page_description")
    val webPageDescription: String?
)
