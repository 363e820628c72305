package list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DiffCallbacks
import app.model.operation.OperationInfo
import app.ui.shimmer.CurrencyBadgeItemBinding
import app.ui.shimmer.ImageTextItemBinding
import app.ui.shimmer.SingleLineItemBinding
import app.ui.shimmer.TwoLineReverseItemBinding
import androidx.viewbinding.ViewBinding

/**
 * One adapter renders every row with the single layout chosen by itemType; viewType is ignored.
 */
class ListItemAdapter<T : OperationInfo>(
    private val itemType: ListItemType
) : ListAdapter<T, ListItemAdapter<T>.ItemViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read at click time, so assigning it after rows are bound still takes effect.
     */
    var clickListener: ((T) -> Unit)? = null

    inner class ItemViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) {
            // Set on every bind so a recycled holder reports the item now shown, not an earlier
            // one.
            binding.root.setOnClickListener {
                clickListener?.invoke(item)
            }

            // The casts rely on onCreateViewHolder having inflated the binding for the same
            // itemType; a mismatch throws ClassCastException.
            when (itemType) {
                ListItemType.SINGLE_LINE_TEXT_ONLY -> {
                    (binding as SingleLineItemBinding).apply {
                        singleLineText.text = item.footerAction.resolve(root.context)
                    }
                }

                ListItemType.SINGLE_LINE_TEXT_WITH_BADGE -> {
                    (binding as CurrencyBadgeItemBinding).apply {
                        multiLineText.text = item.footerAction.resolve(root.context)
                        securityInfo.setBadgeTitle(item.secondaryAction.resolve(root.context))
                    }
                }

                ListItemType.MULTI_LINE_TEXT_WITH_DESCRIPTION -> {
                    (binding as TwoLineReverseItemBinding).apply {
                        multiLineText.text = item.footerAction.resolve(root.context)
                        multiLineText.setTitle(item.primaryAction.resolve(root.context))
                    }
                }

                ListItemType.SINGLE_LINE_WITH_ICON -> {
                    (binding as ImageTextItemBinding).apply {
                        multiLineText.text = item.footerAction.resolve(root.context)
                        // A null icon clears the image so a recycled row does not keep the
                        // previous item's icon.
                        item.icon?.let {
                            imageView.setImageResource(it)
                        } ?: imageView.setImageDrawable(null)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Every row inflates the same layout because itemType is fixed for the adapter's lifetime.
        return when (itemType) {
            ListItemType.SINGLE_LINE_TEXT_ONLY -> {
                val binding = SingleLineItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ItemViewHolder(binding)
            }

            ListItemType.SINGLE_LINE_TEXT_WITH_BADGE -> {
                val binding = CurrencyBadgeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ItemViewHolder(binding)
            }

            ListItemType.MULTI_LINE_TEXT_WITH_DESCRIPTION -> {
                val binding = TwoLineReverseItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ItemViewHolder(binding)
            }

            ListItemType.SINGLE_LINE_WITH_ICON -> {
                val binding = ImageTextItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
