/*
 * Binds order-card data into the design-system card widgets. The banner and slider binders both
 * take their colour and text from getStatusLabel, which reads the card's fee, so the two views
 * always agree on how a fee or a free card is shown. buildCardItems turns the same card into two
 * term rows for the legal-terms list.
 */
package app.cardorder

import android.content.Context
import androidx.core.content.ContextCompat
import app.creditcard.CreditCardInfo
import app.creditcards.slider.CreditCardItem
import app.order.AmmCard
import app.order.CardType
import app.order.isDigital
import app.order.isPositive
import app.res.ColorStrings
import app.res.StringMessages
import app.tint.ImageSource
import ge.bog.designsystem.components.creditcardsslider.CreditCardsSliderView
import ge.bog.designsystem.components.creditcardwidget.CreditCardWidgetBannerView
import legalterms.TermItem

internal object CardWidgetBinder {

    /**
     * Returns an (ARGB colour, label) pair. When feeAmount.isPositive() is true, the label is the
     * cardFeeAmount template filled with FeeFormatter's text in the accent colour. Otherwise the
     * label is freeCardLabel in the secondary colour.
     */
    private fun getStatusLabel(context: Context, card: AmmCard): Pair<Int, String> =
        if (card.feeAmount.isPositive()) {
            val color = ContextCompat.getColor(context, ColorStrings.accent)
            val amount = FeeFormatter.format(context, card.feeAmount)
            color to context.getString(StringMessages.cardFeeAmount, amount)
        } else {
            val color = ContextCompat.getColor(context, ColorStrings.secondary)
            color to context.getString(StringMessages.freeCardLabel)
        }

    /**
     * The banner title comes from the order type, not the card, so it reads the same for every
     * card of one type. Null description or icon URL fall back to empty strings.
     */
    fun bindBanner(widget: CreditCardWidgetBannerView, orderCardType: CardType, card: AmmCard) {
        val context = widget.context
        val (statusColor, statusText) = getStatusLabel(context, card)

        widget.setInfoData(
            CreditCardInfo(
                0L,
                cardName = card.productDescriptionShort.orEmpty(),
                image = ImageSource.UrlImage(card.iconUrl.orEmpty()),
                "",
                false,
                null,
                isDigital = orderCardType.isDigital,
                false,
                cardTitle = widget.resources.getString(orderCardType.titleResId),
                infoText = statusText,
                infoColor = statusColor,
            )
        )
    }

    fun bindSlider(widget: CreditCardsSliderView, cards: List<AmmCard>) {
        // Keeps the input order, so slider position i shows cards[i]. An empty list gives the
        // slider no items.
        val sliderItems = cards.map { card ->
            val context = widget.context
            val (statusColor, statusText) = getStatusLabel(context, card)

            CreditCardItem(
                0L,
                title = card.productDescriptionShort.orEmpty(),
                description = statusText,
                descriptionColor = statusColor,
                image = ImageSource.UrlImage(card.iconUrl.orEmpty()),
            )
        }
        widget.setCreditCards(sliderItems)
    }

    /**
     * Always yields exactly two rows: the description key as info, then the fee as a warning.
     * Because format's default free-of-charge flag is true, a missing or non-positive fee shows
     * the free-of-charge text and never a blank.
     */
    fun buildCardItems(context: Context, card: AmmCard): List<TermItem> {
        return listOf(
            TermItem.InfoTerm(card.productDescKey.orEmpty()),
            TermItem.WarningTerm(FeeFormatter.format(context, card.feeAmount))
        )
    }
}
