/*
 * Renders loans as cards in a RecyclerView and diffs each submitted list with a shared item
 * callback. onCreateViewHolder inflates one card item binding per holder, and onBindViewHolder
 * hands the loan at that position to the holder. The holder fills the card with the name, the
 * remaining debt in the loan's currency and an optional payment line from buildCardData. Card
 * clicks go to onItemClick, which the host sets after construction; while it is null, clicks do
 * nothing.
 */
package app.hilt.loans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.loan7.Loan
import app.loan7.LoanFlag
import money.Money
import app.resources.ids.ResourceIdGroupSix
import app.ui.binding6.LoanCardItemBinding
import ge.bog.designsystem.components.productcards.LoanCardView
import ge.bog.designsystem.components.productcards.basecard.BaseCardView

/**
 * Adapter for displaying loans in a RecyclerView using ListAdapter
 * Handles ViewHolder creation and binding Loan data to LoanCardView
 */
class LoanCardAdapter :
    ListAdapter<Loan, LoanCardAdapter.LoanViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read when a card is clicked, not when it is bound, so setting it after cards are bound still
     * reaches them.
     */
    var onItemClick: ((Loan) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        // The parent supplies layout params for the item root, while false leaves attaching the
        // view to the RecyclerView itself.
        val binding = LoanCardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoanViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Builds the payment display data based on loan overdue status
     * Returns null if no payment info should be shown
     */
    private fun buildCardData(cardView: LoanCardView, loan: Loan): LoanCardView.Payment? {
        // Without a next total payment the card shows no payment line, whatever the overdue flag.
        val nextTotalPayment = loan.nextTotalPayment ?: return null
        // For example, nextTotalPayment 150 with flag Y or X gives the current-payment label in
        // negative tone, flag N gives the next-payment label in neutral tone, and any other flag
        // gives null.
        return when (loan.overdueFlag) {
            LoanFlag.Y, LoanFlag.X -> LoanCardView.Payment(
                label = cardView.context.getString(ResourceIdGroupSix.loan_current_payment),
                amount = Money(nextTotalPayment, loan.ccy),
                tone = LoanCardView.Tone.NEGATIVE
            )
            LoanFlag.N -> LoanCardView.Payment(
                label = cardView.context.getString(ResourceIdGroupSix.loan_next_payment),
                amount = Money(nextTotalPayment, loan.ccy),
                tone = LoanCardView.Tone.NEUTRAL
            )
            else -> null
        }
    }

    /**
     * ViewHolder that binds Loan data to LoanCardView
     */
    inner class LoanViewHolder(private val binding: LoanCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the given Loan to the card
         */
        fun bind(loan: Loan) = with(binding.loanCard) {
            // Every card uses the CLEAR style, and the remaining debt is the outstanding amount.
            setData(
                LoanCardView.CardData(
                    name = loan.name,
                    remainingDebt = Money(loan.outstandingAmount, loan.ccy),
                    status = BaseCardView.CardStyle.CLEAR,
                    payment = buildCardData(this, loan)
                )
            )

            // Each bind replaces the listener, so a recycled view reports the loan it was last
            // bound to.
            setOnClickListener {
                onItemClick?.invoke(loan)
            }
        }
    }
}
