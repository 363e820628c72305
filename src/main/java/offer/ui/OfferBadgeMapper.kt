/*
 * Maps an offer benefit to a chip badge by its kind. Discount and cashback get percentage badges,
 * special offers get a custom styled badge, and any other kind gets null, which means no badge.
 */
package offer.ui

import android.content.Context
import app.business.offer.BusinessOfferBenefit
import app.business.offer.BusinessOfferKind
import app.tint.ColorSource
import ge.bog.designsystem.components.chipsbadge.ChipsBadgeView
import ms.ChipColors
import ms.ResInts
import ms.ResStrings

fun BusinessOfferBenefit.toBadge(
    context: Context
): ChipsBadgeView.BadgeType? {
    // A missing percentage does not drop the badge; discount and cashback badges are still built,
    // just with empty text.
    val value = percentage.orEmpty()
    return when (type) {
        BusinessOfferKind.DISCOUNT -> ChipsBadgeView.BadgeType.Discount(value)
        BusinessOfferKind.CASHBACK -> ChipsBadgeView.BadgeType.Cashback(value)
        // The special badge takes its label, icons and colors from resources and ignores the
        // percentage entirely.
        BusinessOfferKind.SPECIAL -> ChipsBadgeView.BadgeType.Custom(
            context.getString(ResStrings.businessOfferSpecialType),
            ResInts.cardIcon,
            null,
            ColorSource.ResourceColor(ChipColors.bgColor),
            ResInts.cardIcon,
            ColorSource.ResourceColor(ChipColors.textColor),
            ResStrings.specialIcon
        )
        else -> null
    }
}
