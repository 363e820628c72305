/*
 * Lists deposit purposes as action cards in a RecyclerView. ListAdapter diffs each submitted list
 * with the shared item callback, each holder fills its card through DepositGoalViewBinder, and a
 * tap passes the purpose to the constructor callback.
 */
package brilelia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.ui.binding4.ActionCardBinding
import app.deposit3.DepositPurpose
import ge.bog.deposits.presentation.goal.DepositGoalViewBinder

class PurposesAdapter(
    private val onItemClick: (DepositPurpose) -> Unit
) : ListAdapter<DepositPurpose, PurposesAdapter.PurposeViewHolder>(DiffCallbacks.itemCallback()) {

    inner class PurposeViewHolder(private val binding: ActionCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(purpose: DepositPurpose) {
            val itemView = binding.root
            DepositGoalViewBinder.bindPurposeCard(itemView, purpose)
            // Set on every bind so that a recycled card captures the purpose it now shows.
            itemView.setOnClickListener { onCardClicked(purpose) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches item views itself.
        return PurposeViewHolder(ActionCardBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: PurposeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun onCardClicked(depositPurpose: DepositPurpose) {
        onItemClick(depositPurpose)
    }
}
