/*
 * Adds title, amount, subtitle and date texts to the base card's content and fills them in
 * setData. The subtitle line joins the subtitle with the formatted extra amount when there is one,
 * and both detail lines hide when their text ends up empty. A null info clears the details instead
 * of keeping the old ones.
 */
package ge.bog.designsystem.components.productcards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.tint.ImageSource
import ge.bog.designsystem.components.productcards.basecard.BaseCard
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import money.Money

/**
 * Deposit product card: the deposit's title and amount, and under them a line of details (a
 * subtitle, an optional amount and a date, e.g. the maturity date).
 */
class DepositCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardView(context, attrs, defStyleAttr) {

    data class Data(
        val title: String,
        val amount: Money,
        val image: ImageSource?,
        val isSelected: Boolean,
        val baseCardStyle: CardStyle,
        val info: Info?,
        val theme: CardTheme?,
    ) : BaseCard.CardModel

    sealed class Info {
        /** A subtitle with an optional amount beside it and a date at the end. */
        data class Details(
            val subtitle: String,
            val amount: Money?,
            val date: String,
        ) : Info()
    }

    private val titleView = themedText(14f)
    private val amountView = themedText(20f, bold = true)
    private val subtitleView = themedText(12f)
    private val dateView = themedText(12f)

    init {
        addToContent(titleView)
        addToContent(amountView)
        addToContent(subtitleView)
        addToContent(dateView)
    }

    val titleText: CharSequence get() = titleView.text
    val amountText: CharSequence get() = amountView.text
    val subtitleText: CharSequence get() = subtitleView.text
    val dateText: CharSequence get() = dateView.text

    fun setData(data: Data) {
        // A null theme keeps whatever theme the card already has, unlike the style and image,
        // which every call sets.
        data.theme?.let(::setCardTheme)
        setCardStyle(data.baseCardStyle)
        setBackgroundImage(data.image)
        titleView.text = data.title
        amountView.text = data.amount.format()
        when (val info = data.info) {
            is Info.Details -> {
                // With no amount only the subtitle remains; with one, the two are joined by a
                // single space.
                subtitleView.text = listOfNotNull(info.subtitle, info.amount?.format()).joinToString(" ")
                dateView.text = info.date
            }
            null -> {
                subtitleView.text = ""
                dateView.text = ""
            }
        }
        // Visibility is decided from the text just written, so an empty subtitle or date from the
        // Details branch hides its line too.
        subtitleView.visibility = if (subtitleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        dateView.visibility = if (dateView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        isSelected = data.isSelected
    }
}
