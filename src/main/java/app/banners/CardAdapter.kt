/*
 * Shows offer banners through a ListAdapter, which computes list changes with a shared item
 * callback. Each item picks one of two card layouts by whether it has a caption. The view type
 * then decides both which binding is inflated and how bind fills it, so the two must stay in step.
 */
package app.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import banners.OfferBanner
import app.binding.TextImageCardBinding
import app.binding.TextImageCardSecondaryBinding
import app.common.DiffCallbacks
import app.tint.ImageSource

class CardAdapter : ListAdapter<OfferBanner, CardAdapter.CardViewHolder>(DiffCallbacks.itemCallback()) {

    var listener: OnCardClickListener? = null

    // Items with a caption use the captioned card layout (type 2), the rest the secondary one (type 1).
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.caption.isNullOrBlank()) 1 else 2
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // Only types 1 and 2 come from getItemViewType; any other value stops with an error. A
        // caption of "  " counts as blank and gets type 1.
        val binding = when (viewType) {
            1 -> TextImageCardSecondaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            2 -> TextImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> error("Invalid viewType.")
        }
        return CardViewHolder(binding)
    }

    fun interface OnCardClickListener {

        fun onItemClick(item: OfferBanner)

    }

    inner class CardViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: OfferBanner) {
            // Like the banner adapter, the listener is looked up at tap time, so replacing it
            // takes effect on rows already bound.
            binding.root.setOnClickListener { view ->
                listener?.onItemClick(banner)
            }

            // The holder's itemViewType is the type it was created with, so the cast below matches
            // the inflated binding. If the types and layouts in onCreateViewHolder drifted apart,
            // requireNotNull would throw IllegalArgumentException.
            when (itemViewType) {
                1 -> {
                    val secondaryBinding = requireNotNull(binding as? TextImageCardSecondaryBinding)
                    secondaryBinding.textImageCard.apply {
                        setImage(banner.imageUrl?.let { ImageSource.UrlImage(it) })
                        setDescription(banner.description)
                        setText(banner.text)
                    }
                }
                // The captioned layout fills the same fields as type 1 and also sets the caption.
                2 -> {
                    val captionBinding = requireNotNull(binding as? TextImageCardBinding)
                    captionBinding.textImageCard.apply {
                        setImage(banner.imageUrl?.let { ImageSource.UrlImage(it) })
                        setDescription(banner.description)
                        setCaption(banner.caption)
                        setText(banner.text)
                    }
                }
            }
        }

    }

    companion object

}
