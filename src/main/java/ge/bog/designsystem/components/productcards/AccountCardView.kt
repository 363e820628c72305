/*
 * Adds four rows to the base card's content: the account name, the balance, a row of currency
 * badges and a row of payment-system marks. setData rewrites all of them from one Data and
 * rebuilds both rows from scratch each time, so repeated calls never pile up old badges or marks.
 * The balance can be hidden on its own with setShowAmount, without touching the data.
 */
package ge.bog.designsystem.components.productcards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.cards.PaymentSystem
import app.tint.ImageSource
import ge.bog.designsystem.components.productcards.basecard.BaseCard
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import ge.bog.designsystem.components.textbadge.TextBadgeView
import money.Money

/**
 * Account product card: the account's name and available balance, a badge per account currency
 * and a mark per card issued on the account.
 */
class AccountCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardView(context, attrs, defStyleAttr) {

    /**
     * The card model for the base card; currencies and cardTypes may be empty, which hides their
     * row.
     */
    data class Data(
        val accountName: String?,
        val availableBalance: Money,
        val image: ImageSource?,
        val theme: CardTheme,
        val currencies: List<CurrencyItem>,
        val cardTypes: List<PaymentSystem>,
        val isSelected: Boolean,
    ) : BaseCard.CardModel

    /** One currency of the account; a filled badge has a background, otherwise only its text. */
    data class CurrencyItem(
        val currency: String?,
        val isFillBackground: Boolean,
    )

    private val nameView = themedText(14f)
    private val balanceView = themedText(20f, bold = true)
    private val currenciesRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val cardsRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        addToContent(nameView)
        addToContent(balanceView)
        addToContent(currenciesRow)
        addToContent(cardsRow)
    }

    val accountNameText: CharSequence get() = nameView.text
    val balanceText: CharSequence get() = balanceView.text

    /** Shows or hides the balance, e.g. while the user keeps amounts hidden. */
    fun setShowAmount(showAmount: Boolean) {
        balanceView.visibility = if (showAmount) View.VISIBLE else View.GONE
    }

    fun setData(data: Data) {
        // The theme is applied before the rows are rebuilt, so the colour each new badge and mark
        // reads from contentColor() is read after the theme changes.
        setCardTheme(data.theme)
        setBackgroundImage(data.image)
        // A null name shows as an empty line rather than keeping the previous name.
        nameView.text = data.accountName.orEmpty()
        balanceView.text = data.availableBalance.format()
        currenciesRow.removeAllViews()
        data.currencies.forEach { item ->
            val badge = TextBadgeView(context)
            badge.setBadgeText(item.currency)
            // Without fill the TextBadgeView's own background is dropped, leaving only its
            // coloured text.
            if (!item.isFillBackground) badge.background = null
            badge.setTextColor(contentColor())
            currenciesRow.addView(badge, spacedParams())
        }
        currenciesRow.visibility = if (data.currencies.isEmpty()) View.GONE else View.VISIBLE
        cardsRow.removeAllViews()
        data.cardTypes.forEach { system ->
            val mark = android.widget.TextView(context)
            // This property takes the size in sp, the same unit the other texts use.
            mark.textSize = 10f
            mark.setTypeface(mark.typeface, android.graphics.Typeface.BOLD)
            mark.setTextColor(contentColor())
            mark.text = system.label
            cardsRow.addView(mark, spacedParams())
        }
        cardsRow.visibility = if (data.cardTypes.isEmpty()) View.GONE else View.VISIBLE
        isSelected = data.isSelected
    }

    private fun spacedParams() = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    ).apply { marginEnd = dp(4); topMargin = dp(8) }
}
