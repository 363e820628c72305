/*
 * Renders ApplicationKind items as single-line badge rows and reports taps to one optional
 * listener. ListAdapter diffs each submitted list. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the item at that position to the inner ViewHolder, which fills the text,
 * badge and icon for that kind and wires up the row click.
 */
package ge.bog.applications.presentation.types

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.loan3.ApplicationKind
import app.common.DiffCallbacks
import ui.binding4.SingleLineBadgeItemBinding
import com.bumptech.glide.Glide
import res.Drawables
import res.StringResources

class ApplicationTypesAdapter :
    ListAdapter<ApplicationKind, ApplicationTypesAdapter.ViewHolder>(DiffCallbacks.itemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SingleLineBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Null until setApplicationTypesClickListener is called, and taps are dropped until then. The
     * field is read at tap time, so setting it later also covers rows that are already bound.
     */
    private var clickListener: ClickListener? = null

    fun setApplicationTypesClickListener(applicationTypesClickListener: ClickListener) {
        clickListener = applicationTypesClickListener
    }

    fun interface ClickListener {
        fun onApplicationTypeClick(applicationType: ApplicationKind)
    }

    inner class ViewHolder(
        private val binding: SingleLineBadgeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ApplicationKind) {
            when (item) {
                is ApplicationKind.TypeKind -> {
                    // TypeKind rows hide the badge and show descriptionKey as text, with null
                    // shown as an empty string.
                    binding.badgeView.isGone = true
                    binding.singleLineItem.text = item.type.descriptionKey.orEmpty()

                    Glide.with(binding.iconView)
                        .load(item.type.icon)
                        .circleCrop()
                        .into(binding.iconView)
                }
                is ApplicationKind.LoanKind -> {
                    binding.badgeView.isGone = false
                    binding.singleLineItem.text = itemView.context.getString(StringResources.loanApplication)
                    // A recycled holder may still carry a Glide request from an earlier TypeKind
                    // bind; clearing it first stops that load from replacing the loan drawable set
                    // next.
                    Glide.with(binding.iconView).clear(binding.iconView)
                    binding.iconView.setImageResource(Drawables.icLoan)
                }
            }

            // The listener is set again on every bind so it captures this item, not the one the
            // recycled holder showed before.
            binding.root.setOnClickListener { onItemClick(item, it) }
        }

        private fun onItemClick(item: ApplicationKind, view: View) {
            clickListener?.onApplicationTypeClick(item)
        }
    }
}
