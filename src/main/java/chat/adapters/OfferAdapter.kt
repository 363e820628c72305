/*
 * RecyclerView ListAdapter showing offers as TextImageCardView cards with an image, a title, a
 * status indicator with days-left text and an optional badge from OfferStatusMapper. Tapping a
 * card hands the bound OfferSliderItem itself to the OfferChosenListener, if one is set.
 */
package chat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.OfferSliderItem
import app.resources.ImageResources
import app.tint.ImageSource
import chat.presentation.OfferStatusMapper
import ge.bog.designsystem.components.textimagecard.TextImageCardView
import ui.binding2.TextImageCardBinding
import ui.diff.ItemDiffsHolder

class OfferAdapter : ListAdapter<OfferSliderItem, OfferAdapter.OfferViewHolder>(ItemDiffsHolder.defaultDiffCallback()) {

    private var offerChosenListener: OfferChosenListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(TextImageCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setOfferChosenListener(offerChosenListener: OfferChosenListener) {
        this.offerChosenListener = offerChosenListener
    }

    inner class OfferViewHolder(private val binding: TextImageCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(offerDetails: OfferSliderItem) {
            val root: TextImageCardView = binding.root
            val placeholder = ImageSource.ColorResSource(ImageResources.offerPlaceholder)
            // A non-null detailImageUrl loads by URL with the color placeholder as fallback; a
            // null one shows the placeholder alone.
            root.setImage(
                offerDetails.detailImageUrl?.let {
                    ImageSource.UrlImage(it, placeholder)
                } ?: placeholder
            )
            root.setDescription(offerDetails.title)

            root.setDismissButtonVisible(false)

            // A null daysLeftDescription is shown as empty text.
            root.setIndicator(
                OfferStatusMapper.colorState(offerDetails),
                offerDetails.daysLeftDescription ?: ""
            )

            val badge = OfferStatusMapper.statusBadge(offerDetails)

            // listOfNotNull turns a null badge into an empty list and a non-null one into a
            // one-item list, so each bind passes a list built only from this offer.
            root.setBadges(listOfNotNull(badge))

            // Captures this bind's item, so after recycling the handler reports the offer now
            // shown.
            root.setOnClickListener { onOfferClick(this@OfferAdapter, offerDetails, it) }
        }

        private fun onOfferClick(
            adapter: OfferAdapter,
            offerDetails: OfferSliderItem,
            view: View
        ) {
            adapter.offerChosenListener?.onOfferChosen(offerDetails)
        }
    }

    /**
     * Not a fun interface, so Kotlin callers pass an object expression rather than a lambda.
     */
    interface OfferChosenListener {
        fun onOfferChosen(offerDetails: OfferSliderItem)
    }
}
