package ge.bog.designsystem.components.productcards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ge.bog.businessbank.R
import ge.bog.designsystem.components.productcards.basecard.BaseCard
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import money.Money

/**
 * Loan product card: the loan's name, its remaining debt and, when one is due, the next (or
 * overdue) payment, coloured by its [Tone].
 */
class LoanCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardView(context, attrs, defStyleAttr) {

    /** NEGATIVE marks an overdue payment, NEUTRAL an ordinary upcoming one. */
    enum class Tone { NEUTRAL, NEGATIVE }

    data class Payment(
        val label: String,
        val amount: Money,
        val tone: Tone,
    )

    data class CardData(
        val name: String?,
        val remainingDebt: Money,
        val status: CardStyle,
        val payment: Payment?,
    ) : BaseCard.CardModel

    private val nameView = themedText(14f)
    private val debtView = themedText(20f, bold = true)
    private val paymentLabelView = themedText(12f)
    private val paymentAmountView = android.widget.TextView(context).apply { textSize = 14f }

    init {
        addToContent(nameView)
        addToContent(debtView)
        addToContent(paymentLabelView)
        addToContent(paymentAmountView)
    }

    val nameText: CharSequence get() = nameView.text
    val paymentText: CharSequence get() = paymentAmountView.text

    fun setData(data: CardData) {
        setCardStyle(data.status)
        nameView.text = data.name.orEmpty()
        debtView.text = data.remainingDebt.format()
        val payment = data.payment
        val paymentVisibility = if (payment == null) View.GONE else View.VISIBLE
        paymentLabelView.visibility = paymentVisibility
        paymentAmountView.visibility = paymentVisibility
        if (payment != null) {
            paymentLabelView.text = payment.label
            paymentAmountView.text = payment.amount.format()
            paymentAmountView.setTextColor(
                if (payment.tone == Tone.NEGATIVE) ContextCompat.getColor(context, R.color.ds_error) else contentColor()
            )
        }
    }
}
