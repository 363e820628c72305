/*
 * Renders each limit-check row as a two-line item, with the label as title and the value plus
 * normalized currency as text. ListAdapter diffs each submitted list with
 * DiffCallbacks.itemCallback, so only changed rows rebind.
 */
package ixvorix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.loan7.LoanResponse
import app.ui.binding6.TwoLineItemBinding
import app.ui.ext.normalizeText

internal class LoanDecisionAdapter :
        ListAdapter<LoanResponse.CheckLimitLoanDecision.CheckDetails, LoanDecisionAdapter.ViewHolder>(DiffCallbacks.itemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches row views itself.
        return ViewHolder(
            TwoLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: TwoLineItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LoanResponse.CheckLimitLoanDecision.CheckDetails) {
            binding.toastFavoriteBusyShimmer.apply {
                setTitle(item.label)
                // Null parts become empty but the space stays. For example, value "500" with null
                // currency gives "500 ", and both null gives " ".
                setText("${item.value.orEmpty()} ${item.currency.normalizeText().orEmpty()}")
            }
        }
    }

}
