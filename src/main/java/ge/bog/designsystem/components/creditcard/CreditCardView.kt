package ge.bog.designsystem.components.creditcard

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cards.CardType
import ge.bog.businessbank.R
import ge.bog.designsystem.components.productcards.basecard.BaseCard

/**
 * A payment card's face: the holder's name, the last digits and expiry date, and the card
 * type's mark. A selected card gets an accent outline and a frozen one is dimmed.
 */
class CreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Colour of the card's texts: WHITE over dark card art, BLACK over light. */
    enum class ContentColor { WHITE, BLACK }

    data class CreditCardModel(
        val id: String,
        val nameAndSurname: String,
        val expireDate: String,
        val cardType: CardType,
        val cardIsSelected: Boolean,
        val cardIsFrozen: Boolean,
        val contentColor: ContentColor,
        val cardProvider: String,
    ) : BaseCard.CardModel

    private val density = resources.displayMetrics.density

    private val typeView = text(12f, bold = true)
    private val numberView = text(16f, bold = true)
    private val nameView = text(14f)
    private val expireView = text(12f)

    var creditCard: CreditCardModel? = null
        private set

    init {
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        isClickable = true
        addView(typeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        val bottom = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(numberView)
            addView(nameView)
            addView(expireView)
        }
        addView(bottom, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.BOTTOM))
        minimumHeight = dp(120)
    }

    fun setCreditCard(model: CreditCardModel) {
        creditCard = model
        typeView.text = model.cardType.label
        numberView.text = "\u2022\u2022 ${model.cardProvider}"
        nameView.text = model.nameAndSurname
        expireView.text = model.expireDate
        val color = ContextCompat.getColor(
            context,
            if (model.contentColor == ContentColor.WHITE) R.color.ds_product_content_white else R.color.ds_product_content_black
        )
        listOf(typeView, numberView, nameView, expireView).forEach { it.setTextColor(color) }
        alpha = if (model.cardIsFrozen) 0.5f else 1f
        isSelected = model.cardIsSelected
        background = GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(ContextCompat.getColor(context, R.color.ds_product_card_fill))
            if (model.cardIsSelected) {
                setStroke(dp(2), ContextCompat.getColor(context, R.color.ds_product_card_selected_stroke))
            }
        }
    }

    private fun text(sizeSp: Float, bold: Boolean = false) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    private fun dp(value: Int): Int = (value * density).toInt()
}
