package ge.bog.designsystem.components.cardbadgesupdate

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.cards.PaymentSystem

/**
 * The mark of a card's payment network (VISA, MC, AMEX) shown next to a card in a list, drawn the
 * same way the account card draws its card marks.
 */
class CardBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        textSize = 10f
        setTypeface(typeface, Typeface.BOLD)
        isSingleLine = true
    }

    fun setCard(card: PaymentSystem) {
        text = card.label
    }
}
