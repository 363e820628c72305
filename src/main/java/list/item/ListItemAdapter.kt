/*
 * Renders OperationInfo items in RecyclerView rows whose layout is fixed by the one ListItemType
 * passed at construction. onCreateViewHolder inflates the matching binding, and
 * ItemViewHolder.bind casts it back to fill text, badge, title or icon from the item's accessors.
 * setItems hands new lists to ListAdapter, which diffs them with the shared item callback before
 * rebinding changed rows. A single optional click listener is shared by all rows.
 */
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
 * One adapter renders every row with the single layout chosen by listItemType; viewType is ignored.
 */
class ListItemAdapter<T : OperationInfo>(
    private val listItemType: ListItemType
) : ListAdapter<T, ListItemAdapter<T>.ItemViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Read when a row is clicked, not when it is bound, so setting or clearing it later affects
     * rows already on screen.
     */
    private var clickListener: ((T) -> Unit)? = null

    fun setClickListener(listener: ((T) -> Unit)?) {
        clickListener = listener
    }

    /**
     * Inner so it can read the adapter's listItemType and clickListener.
     */
    inner class ItemViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) {
            // Reset on every bind because holders are recycled; the lambda captures the item bound
            // this time.
            binding.root.setOnClickListener {
                clickListener?.invoke(item)
            }

            // The casts rely on onCreateViewHolder having inflated the binding for the same
            // listItemType; a mismatch throws ClassCastException.
            when (listItemType) {
                ListItemType.SINGLE_LINE_TEXT_ONLY -> {
                    (binding as SingleLineItemBinding).apply {
                        // Every layout takes its main text from getFooterAction, resolved against
                        // the row's context.
                        textItem.text = item.getFooterAction().resolve(root.context)
                    }
                }

                ListItemType.SINGLE_LINE_TEXT_WITH_BADGE -> {
                    (binding as CurrencyBadgeItemBinding).apply {
                        textItem.text = item.getFooterAction().resolve(root.context)
                        currencyBadge.setBadgeTitle(item.getSecondaryAction().resolve(root.context))
                    }
                }

                ListItemType.MULTI_LINE_TEXT_WITH_DESCRIPTION -> {
                    (binding as TwoLineReverseItemBinding).apply {
                        textItem.text = item.getFooterAction().resolve(root.context)
                        textItem.setTitle(item.getPrimaryAction().resolve(root.context))
                    }
                }

                ListItemType.SINGLE_LINE_WITH_ICON -> {
                    (binding as ImageTextItemBinding).apply {
                        textItem.text = item.getFooterAction().resolve(root.context)
                        // A null icon clears the image so a recycled row does not keep the
                        // previous item's icon.
                        item.getIcon()?.let {
                            image.setImageResource(it)
                        } ?: image.setImageDrawable(null)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Every row inflates the same layout because listItemType is fixed for the adapter's lifetime.
        return when (listItemType) {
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

    /**
     * The list is diffed against the current one; submitting the same list instance again is
     * ignored by ListAdapter.
     */
    fun setItems(items: List<T>) {
        submitList(items)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // getItem reads from the list last committed by the diff, which may lag behind a
        // just-submitted list.
        val item = getItem(position)
        holder.bind(item)
    }
}
