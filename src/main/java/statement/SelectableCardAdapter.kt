/*
 * Shows account-pack cards in a RecyclerView list, each with a radio button or a checkbox
 * depending on isSelectable, and reports taps as adapter positions to an OnPositionListener.
 * ListAdapter diffs submitted lists with ItemDiffCallback. Binding runs only through the payload
 * overload, which passes the first payload to CardViewHolder.bindItem, so a partial change updates
 * just the affected views.
 */
package statement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.DefaultValues
import tint.hide
import tint.loadImage
import app.ui.ext.setVisible
import tint.show
import app.ui.binding5.CardItemBinding
import actionsheet.ActionSheetAccountPackItem
import actionsheet.ActionSheetAccountPackPayload
import diff.ItemDiffCallback
import ui.OnPositionListener

class SelectableCardAdapter : ListAdapter<ActionSheetAccountPackItem, SelectableCardAdapter.CardViewHolder>(ItemDiffCallback) {
    private var clickListener: OnPositionListener? = null

    /**
     * Read only when a CardViewHolder is created, so it must be set before the list is first
     * shown; holders that already exist keep the control they were given.
     */
    var isSelectable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setClickListener(clickListener: OnPositionListener) {
        this.clickListener = clickListener
    }

    /**
     * Left empty because all binding happens in the payload overload below; this override is
     * required because the base method is abstract.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base call delegates to the empty overload above, so it binds nothing itself.
        super.onBindViewHolder(holder, position, payloads)

        val item = getItem(position)

        holder.bindItem(item, payloads)
    }

    inner class CardViewHolder(private val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.radioButton.setVisible(isSelectable)
            binding.checkbox.setVisible(!isSelectable)
            // Passes the holder's current adapterPosition, which can be RecyclerView.NO_POSITION
            // (-1) if the row is tapped while it is being removed.
            binding.root.setOnClickListener { onItemClick(this@SelectableCardAdapter, this@CardViewHolder, it) }
        }

        private fun onItemClick(adapter: SelectableCardAdapter, holder: CardViewHolder, view: View) {
            adapter.clickListener?.onPositionChanged(holder.adapterPosition)
        }

        private fun setChecked(checked: Boolean) {
            binding.radioButton.isChecked = checked
            binding.checkbox.isChecked = checked
        }

        fun bindItem(item: ActionSheetAccountPackItem, payloads: List<Any>) {
            // Only the first payload is used. An empty list, or a first payload of another type,
            // gives null and a full bind.
            val payload = payloads.firstOrNull() as? ActionSheetAccountPackPayload

            // Without a payload everything is bound; otherwise only the changed parts.
            with(payload) {
                with(binding) {
                    if (payload == null || payload.isIconOvalChanged) {
                        // Oval items get the DefaultValues.SELECTED layer style and a visible
                        // frame; other items get style 0 and a hidden frame.
                        layerView.setLayerStyle(if (item.isIconOval) DefaultValues.SELECTED else 0)
                        frameContainer.setVisible(item.isIconOval)
                    }
                    if (payload == null || payload.iconChanged) {
                        iconImage.loadImage(item.icon)
                    }
                    if (payload == null || payload.titleChanged) {
                        subtitleView.text = item.title
                    }
                    if (payload == null || payload.textChanged) {
                        titleView.text = item.text
                    }
                    if (payload == null || payload.cardBadgeTypeChanged) {
                        // A null cardBadgeType hides the badge; otherwise the badge is shown and
                        // set to that type.
                        item.cardBadgeType?.let {
                            cardBadge.show()
                            cardBadge.setCard(it)
                        } ?: cardBadge.hide()
                    }
                    if (payload == null || payload.isSelectedChanged) {
                        setChecked(item.isSelected)
                    }
                }
            }
        }
    }
}
