/*
 * Shows a fixed row of four button slots: the first slots hold the active quick links, and every
 * remaining slot holds an add button. Callers push a new list through updateQuickLinks, which
 * redraws every slot. Each slot's view type comes from comparing its position with the list size,
 * and that type decides which holder is built. Both holders report taps through the adapter's
 * onLinkClick and onAddClick properties.
 */
package app.quicklinks2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import quicklinks.model.ActiveQuickLink
import theme.Colors
import theme.Drawables
import theme.QuickLinkStyle
import ui.binding3.ButtonBinding
import ui.binding3.SecondaryButtonBinding

class QuickLinksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MAX_QUICK_LINKS = 4
        const val QUICK_LINK_VIEW_TYPE = 0
        const val ADD_QUICK_LINK_VIEW_TYPE = 1
    }

    /**
     * Replaced as a whole by updateQuickLinks and read by position in getItemViewType and
     * onBindViewHolder.
     */
    private var quickLinks: List<ActiveQuickLink> = emptyList()
    /**
     * The click listeners read these properties when a tap happens, so assigning new lambdas later
     * also affects holders that already exist.
     */
    var onLinkClick: (deepLink: String?) -> Unit = {}
    var onAddClick: () -> Unit = {}

    /**
     * The count is always four, whatever the list size. With two links, positions 0–1 are links
     * and 2–3 are add buttons. Links past the fourth are never shown.
     */
    override fun getItemCount() = MAX_QUICK_LINKS

    // Positions past the active links show the "add" button.
    override fun getItemViewType(position: Int) =
        if (quickLinks.size <= position) ADD_QUICK_LINK_VIEW_TYPE else QUICK_LINK_VIEW_TYPE

    @SuppressLint("NotifyDataSetChanged")
    fun updateQuickLinks(activeQuickLinks: List<ActiveQuickLink>) {
        quickLinks = activeQuickLinks
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only link holders need binding, because add holders are fully set up in their init.
        when (holder) {
            is QuickLinkViewHolder -> holder.bind(quickLinks[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            QUICK_LINK_VIEW_TYPE -> {
                QuickLinkViewHolder(ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                AddLinkViewHolder(SecondaryButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

    inner class QuickLinkViewHolder(private val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setIconLayerStyle(QuickLinkStyle.QUICK_LINKS_ENABLED_STYLE_CONFIG)
        }

        fun bind(activeQuickLink: ActiveQuickLink) = with(binding.button) {
            setButtonText(activeQuickLink.quickLinkName)
            // If the button has no icon view, only the text and click listener are set. Otherwise
            // Glide shows the placeholder until the icon loads.
            buttonIconImageView?.also {
                Glide.with(context)
                    .load(activeQuickLink.icon)
                    .placeholder(Drawables.quickLinkIconPlaceholder)
                    .into(it)
            }
            // This is set on every bind, so a recycled holder reports the deep link it now shows.
            setOnClickListener {
                onLinkClick(activeQuickLink.deepLink)
            }
        }
    }

    inner class AddLinkViewHolder(binding: SecondaryButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding.root) {
                setIconLayerStyle(QuickLinkStyle.QUICK_LINKS_ENABLED_STYLE_CONFIG)
                // Tints the icon background with the add-link colour, resolved against this view's
                // context.
                setButtonIconBackgroundTint(ColorStateList.valueOf(ContextCompat.getColor(context, Colors.addQuickLinkIconBackground)))
                setOnClickListener { onAddClick() }
            }
        }
    }
}
