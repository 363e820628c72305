/*
 * Fills a text-image card widget from a business offer: company name as description, an optional
 * URL image, a timer indicator and at most one benefit badge.
 */
package offer.ui

import app.business.offer.BusinessOffer
import app.business.offer.OfferTimerState
import app.indicator.ColorState
import app.tint.ImageSource
import app.ui.ext.orDash
import ge.bog.designsystem.components.textimagecard.TextImageCardView

object OfferWidgetBinder {

    fun bind(
        widget: TextImageCardView,
        offer: BusinessOffer
    ) {
        widget.setDescription(offer.companyName)
        widget.setImage(offer.image?.let { ImageSource.UrlImage(it) })

        val timer = offer.timer
        // The indicator color follows the timer state, while a missing timer or an unmatched state
        // hides it; the period text goes through orDash.
        widget.setIndicator(
            when (timer?.state) {
                OfferTimerState.NEGATIVE -> ColorState.NEGATIVE
                OfferTimerState.PENDING -> ColorState.PENDING
                OfferTimerState.INVERT -> ColorState.INVERT
                else -> ColorState.INVISIBLE
            },
            timer?.period.orDash()
        )

        // listOfNotNull leaves the badge list empty when the benefit is absent or its kind maps to
        // no badge.
        widget.setBadges(
            listOfNotNull(
                offer.benefit?.toBadge(widget.context)
            )
        )
    }
}
