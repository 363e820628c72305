/*
 * Models the fee lines of a card order. Each variant pairs a fixed title string resource with an
 * optional amount.
 */
package app.cardorder

import androidx.annotation.StringRes
import app.order.FeeAmount
import app.res.StringMessages

/**
 * Subclasses pass only the title, so the base default null is never stored as their amount.
 * Reading feeAmount dispatches to each subclass's overriding property.
 */
sealed class Fee(@StringRes val titleResId: Int, open val feeAmount: FeeAmount? = null) {
    data class CardFee(override val feeAmount: FeeAmount?) :
        Fee(StringMessages.cardFeeTitle)

    data class DeliveryFee(override val feeAmount: FeeAmount?) :
        Fee(StringMessages.deliveryFeeTitle)

    data class InsuranceFee(override val feeAmount: FeeAmount?) :
        Fee(StringMessages.insuranceFeeTitle)

    data class UrgencyFee(override val feeAmount: FeeAmount?) :
        Fee(StringMessages.urgencyFeeTitle)
}
