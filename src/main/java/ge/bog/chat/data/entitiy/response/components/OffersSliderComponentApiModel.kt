/*
 * Converts the offers list into a SpacerComponent that holds one OfferSliderItem per offer, in the
 * same order, so an empty list gives an empty slider.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import app.model.OfferSliderItem
import app.model.SpacerComponent

@Keep

data class OffersSliderComponentApiModel(
        val offers: List<ge.bog.chat.data.entitiy.response.components.OfferSliderItemApiModel>
) : ge.bog.chat.data.entitiy.response.components.ComponentApiModel() {


    override fun toComponent() = SpacerComponent(
        offers.map {
            // Fields pass through by position, and benefName is converted only when present. The
            // link falls back to facebook when webPage is null, so a null webPage with facebook
            // set yields the facebook value.
            OfferSliderItem(
                it.title,
                it.detailImageUrl,
                it.description,
                it.benefName?.toBenefName(),
                it.benefBadge,
                it.benefitValue,
                it.daysLeftDescription,
                it.daysLeft,
                it.offerDescLong,
                it.phoneNumberDescription,
                it.phoneNumber,
                it.webPage ?: it.facebook,
                it.webPageDescription
            )
        }
    )
}
