/*
 * Shows the chosen quick links as buttons and removes one when it is tapped. submitQuickLinks
 * replaces the whole list. A tap drops that item, animates its removal and passes the remaining
 * list to onQuickLinkRemoved, and getCurrentQuickLinks returns the latest list.
 */
package app.quicklinks3

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import theme.Colors
import theme.Drawables
import theme.QuickLinkStyle
import ui.binding3.FrameButtonBinding

class SelectedQuickLinkAdapter(
    private val onQuickLinkRemoved: (List<QuickLinkPickerAdapter.PickerRow.Item>) -> Unit
) : RecyclerView.Adapter<SelectedQuickLinkAdapter.SelectedQuickLinkViewHolder>() {

    inner class SelectedQuickLinkViewHolder(
        private val binding: FrameButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The tint and icon style are the same for every row, so they are set once per holder
         * rather than on each bind.
         */
        init {
            binding.button.apply {
                setButtonIconBackgroundTint(
                    ColorStateList.valueOf(ContextCompat.getColor(context, Colors.ICON_BACKGROUND))
                )

                setIconLayerStyle(QuickLinkStyle.DEFAULT)
            }
        }

        fun bind(quickLink: QuickLinkPickerAdapter.PickerRow.Item) {
            binding.button.apply {
                setButtonText(quickLink.quickLink.quickLinkName)

                // The icon view is nullable, and no image is loaded when it is absent.
                buttonIconImageView?.also {
                    Glide.with(context)
                        .load(quickLink.quickLink.icon)
                        .placeholder(Drawables.PLACEHOLDER)
                        .into(it)
                }

                setOnClickListener { view -> onRemoveClick(quickLink, view) }
            }
        }

        private fun onRemoveClick(quickLink: QuickLinkPickerAdapter.PickerRow.Item, view: View) {
            val position = adapterPosition
            // A holder that is being removed or not yet laid out has no position, so a tap on it
            // is ignored.
            if (position == RecyclerView.NO_POSITION) return

            // A new list is built, so lists handed out earlier stay unchanged. remove drops the
            // first item that is equal by data class equality.
            quickLinks = quickLinks.toMutableList().apply {
                remove(quickLink)
            }

            notifyItemRemoved(position)
            onQuickLinkRemoved(quickLinks)
        }
    }

    private var quickLinks: List<QuickLinkPickerAdapter.PickerRow.Item> = emptyList()

    override fun getItemCount(): Int = quickLinks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedQuickLinkViewHolder =
        SelectedQuickLinkViewHolder(
            FrameButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    @SuppressLint("NotifyDataSetChanged")
    fun submitQuickLinks(quickLinks: List<QuickLinkPickerAdapter.PickerRow.Item>) {
        this.quickLinks = quickLinks
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: SelectedQuickLinkViewHolder,
        position: Int
    ) {
        holder.bind(quickLinks[position])
    }

    fun getCurrentQuickLinks() = quickLinks
}
