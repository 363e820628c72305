package chat.presentation

import app.business.offer.OfferTimerState
import app.indicator.ColorState
import app.model.BadgeType
import app.model.OfferSliderItem
import app.tint.ColorSource
import ge.bog.designsystem.components.chipsbadge.ChipsBadgeView
import ms.ChipColors

/**
 * Status of a chat offer card: the colour of its days-left indicator and the chip for its benefit.
 */
object OfferStatusMapper {

    /** Days left up to which an offer counts as ending (red), and up to which as ending soon. */
    private const val ENDING_DAYS = 3
    private const val ENDING_SOON_DAYS = 7

    /** The timer state from the days left; no days left means no timer. */
    fun timerState(offer: OfferSliderItem): OfferTimerState? {
        val days = offer.daysLeft ?: return null
        return when {
            days <= ENDING_DAYS -> OfferTimerState.NEGATIVE
            days <= ENDING_SOON_DAYS -> OfferTimerState.PENDING
            else -> OfferTimerState.INVERT
        }
    }

    /** The indicator colour, as OfferWidgetBinder maps timer states; no timer hides the indicator. */
    fun colorState(offer: OfferSliderItem): ColorState =
        when (timerState(offer)) {
            OfferTimerState.NEGATIVE -> ColorState.NEGATIVE
            OfferTimerState.PENDING -> ColorState.PENDING
            OfferTimerState.INVERT -> ColorState.INVERT
            null -> ColorState.INVISIBLE
        }

    /**
     * Discount and cashback use their own chips with the benefit value; the other benefits show
     * the server's badge text (or the value). Null when the offer has no benefit or nothing to show.
     */
    fun statusBadge(offer: OfferSliderItem): ChipsBadgeView.BadgeType? {
        val benefit = offer.benefName ?: return null
        return when (benefit) {
            BadgeType.DISCOUNT -> ChipsBadgeView.BadgeType.Discount(offer.benefitValue.orEmpty())
            BadgeType.CASHBACK -> ChipsBadgeView.BadgeType.Cashback(offer.benefitValue.orEmpty())
            BadgeType.PRESENT,
            BadgeType.MR,
            BadgeType.PLUS,
            BadgeType.INSTALLMENT,
            BadgeType.BNPL -> (offer.benefBadge ?: offer.benefitValue)?.let { text ->
                ChipsBadgeView.BadgeType.Custom(
                    text,
                    null,
                    null,
                    ColorSource.ResourceColor(ChipColors.bgColor),
                    null,
                    ColorSource.ResourceColor(ChipColors.textColor),
                    null
                )
            }
        }
    }
}

/** The offer's timer state (see [OfferStatusMapper.timerState]). */
val OfferSliderItem.state: OfferTimerState?
    get() = OfferStatusMapper.timerState(this)

/** The offer's benefit chip (see [OfferStatusMapper.statusBadge]). */
val OfferSliderItem.badgeType: ChipsBadgeView.BadgeType?
    get() = OfferStatusMapper.statusBadge(this)
