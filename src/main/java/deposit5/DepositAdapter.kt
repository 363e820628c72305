/*
 * Shows Deposit items as design-system deposit cards in a RecyclerView, and ListAdapter diffs each
 * submitted list using a shared item callback. Each view holder fills its card from one deposit
 * and sends taps to whatever OnDepositClickListener is set at the moment of the click. The
 * listener can therefore be assigned or replaced after the cards are bound.
 */
package deposit5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.DepositCardBinding
import app.common.DiffCallbacks
import app.deposit3.Deposit
import ge.bog.designsystem.components.productcards.DepositCardView
import ge.bog.designsystem.components.productcards.basecard.BaseCardView
import java.math.BigDecimal
import money.Money
import ok.R
import app.tint.ImageSource

class DepositAdapter() : ListAdapter<Deposit, DepositAdapter.DepositViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read on every click rather than at bind time; while it is null, taps do nothing.
     */
    var onDepositClickListener: OnDepositClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositViewHolder {
        // Passes false for attaching because RecyclerView adds the row to the parent itself.
        val view = DepositCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DepositViewHolder(view)
    }

    override fun onBindViewHolder(holder: DepositViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DepositViewHolder(private val binding: DepositCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(deposit: Deposit) {
            with(binding.card) {
                // Falls back to prodTypeDesc and then to an empty title; for example, a null name
                // and a null description give "".
                val title = deposit.name ?: deposit.prodTypeDesc ?: ""
                val money = Money(deposit.depositBalance, deposit.ccy)

                // Accrued interest is shown only when it is positive
                val accrued = if (deposit.accruedInterest > BigDecimal.ZERO) {
                    DepositCardView.Info.Details(
                        subtitle = context.getString(
                            R.string.deposit_accrued_amount
                        ),
                        amount = Money(deposit.accruedInterest, deposit.ccy),
                        date = ""
                    )
                } else {
                    // Interest of zero or below, such as 0.00, leaves the card's info null.
                    null
                }

                setData(
                    DepositCardView.Data(
                        title = title,
                        amount = money,
                        image = ImageSource.ColorResSource(R.color.tint_color),
                        isSelected = false,
                        baseCardStyle = BaseCardView.CardStyle.CLEAR,
                        info = accrued,
                        theme = null
                    )
                )

                // The click listener is replaced on every bind, so a recycled card reports the
                // deposit most recently bound to it.
                setOnClickListener {
                    onDepositClickListener?.onDepositClick(deposit)
                }
            }
        }
    }

    /**
     * As a fun interface, it lets callers assign a Kotlin lambda directly.
     */
    fun interface OnDepositClickListener {
        fun onDepositClick(deposit: Deposit)
    }
}
