/*
 * RecyclerView ListAdapter rendering CardDetails as icon-and-text rows: a rounded, center-cropped
 * image, a title and a subtitle, each text hidden when null. A tap sends the subtitle, or the
 * title when there is no subtitle, plus the payload to the CardChosenListener, if one is set.
 */
package chat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.CardDetails
import app.resources.DimenAttrs
import app.resources.ImageResources
import app.tint.ImageSource
import app.tint.setImage
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ui.binding2.IconTextRowBinding
import ui.diff.ItemDiffsHolder

class ServiceCardAdapter : ListAdapter<CardDetails, ServiceCardAdapter.CardViewHolder>(ItemDiffsHolder.defaultDiffCallback()) {

    private var cardChosenListener: CardChosenListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = IconTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setCardChosenListener(cardChosenListener: CardChosenListener) {
        this.cardChosenListener = cardChosenListener
    }

    inner class CardViewHolder(private val binding: IconTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(component: CardDetails) {
            binding.root.setOnClickListener { onCardClick(this@ServiceCardAdapter, component, it) }

            // A null background shows the color placeholder alone; otherwise the URL loads with
            // that placeholder as fallback. The image is center-cropped and then rounded by the
            // cardCornerRadius dimension in pixels.
            binding.icon.setImage(if (component.background == null) ImageSource.ColorResSource(ImageResources.servicePlaceholder)
            else ImageSource.UrlImage(component.background, ImageSource.ColorResSource(ImageResources.servicePlaceholder))) {
                transform(CenterCrop(), RoundedCorners(binding.root.context.resources.getDimensionPixelSize(DimenAttrs.cardCornerRadius)))
            }

            binding.titleText.text = component.title
            // Visibility is set both ways because holders are recycled. Otherwise a row hidden for
            // a null title would stay hidden for the next item.
            binding.titleText.visibility = if (component.title == null) View.GONE else View.VISIBLE

            binding.valueText.text = component.subTitle
            binding.valueText.visibility = if (component.subTitle == null) View.GONE else View.VISIBLE
        }

        private fun onCardClick(adapter: ServiceCardAdapter, component: CardDetails, view: View) {
            // The subtitle wins when present. With subTitle null and title "Cards", this passes
            // "Cards"; when both are null, it passes null.
            adapter.cardChosenListener?.onCardChosen(component.subTitle ?: component.title, component.payload)
        }
    }

    interface CardChosenListener {
        fun onCardChosen(title: String?, payload: String?)
    }
}
