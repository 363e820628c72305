/*
 * Shows one section of the offers dashboard in a RecyclerView, where every row of a given list is
 * the same kind: an offer, a category or an offer type. Callers pass an OffersDashboardState to
 * submitState. Its items go to ListAdapter for diffing, and the state itself is stored once the
 * list is committed. View type, holder layout and binding are all chosen from that one stored
 * state's offersType. Binding reads each item by position from the state's own list rather than
 * from getItem, and every holder forwards clicks to the listener.
 */
package ge.bog.offers.presentation.dashboard

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ui.badge.ActionCardData
import ui.badge.ThumbnailType
import app.business.offer.BusinessOffer
import app.business.offer.BusinessOfferCategory
import app.business.offer.BusinessOfferType
import chip.ChipColors
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.common.DiffCallbacks
import databinding.ItemCategoryBinding
import databinding.ItemOfferBinding
import databinding.ItemTypeBinding
import app.ui.ext.parseColorOrDefault
import ge.bog.offers.presentation.dashboard.OffersDashboardState.OffersType
import offer.ui.OfferWidgetBinder
import com.bumptech.glide.Glide
import app.tint.ColorSource
import app.tint.ImageSource

class OffersDashboardAdapter :
    ListAdapter<Any, OffersDashboardAdapter.OfferViewHolder>(DiffCallbacks.itemCallback()) {
    /**
     * Receives row clicks, and each method gets the exact item that was bound to the clicked row.
     */
    interface OffersActionListener {
        fun onOfferTypeClick(offerType: BusinessOfferType)
        fun onCategoryClick(offerCategory: BusinessOfferCategory)
        fun onOfferClick(offer: BusinessOffer)
    }

    inner class OfferViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each getter casts the binding when it is read and throws IllegalArgumentException if the
         * holder was inflated for another kind of row, so the bind method called must match the
         * layout chosen in onCreateViewHolder.
         */
        private val offerBinding get() = requireNotNull(binding as? ItemOfferBinding)
        private val categoryBinding get() = requireNotNull(binding as? ItemCategoryBinding)
        private val typeBinding get() = requireNotNull(binding as? ItemTypeBinding)
        /**
         * Glide target of the icon request started by the last bindOfferType call, kept so that
         * rebinding a recycled holder can cancel it.
         */
        private var iconTarget: CustomTarget<Drawable>? = null

        fun bindOffer(offer: BusinessOffer) {
            OfferWidgetBinder.bind(offerBinding.card, offer)
            offerBinding.card.setOnClickListener { listener?.onOfferClick(offer) }
        }

        fun bindCategory(offerCategory: BusinessOfferCategory) {
            val data = ActionCardData(
                thumbnailType = ThumbnailType.OVAL_ICON,
                text = offerCategory.label,
            )
            // The background color is read from the default ActionCardData before the copy below
            // and is applied to the root as a tint, while the card's own tint is made transparent.
            val colorSource = data.backgroundColor
            with(categoryBinding.card) {
                setData(
                    data.copy(
                        tint = ColorSource.ResourceColor(android.R.color.transparent),
                        image = ImageSource.UrlImage(offerCategory.icon ?: ""),
                    )
                )
                categoryBinding.root.backgroundTintList = colorSource.getColorStateList(binding.root.context)
            }

            categoryBinding.root.setOnClickListener { listener?.onCategoryClick(offerCategory) }
        }

        fun bindOfferType(offerType: BusinessOfferType) {
            with(typeBinding.button) {
                setButtonText(offerType.label)
                val defaultColor =
                    ContextCompat.getColor(context, ChipColors.DEFAULT_COLOR)
                // A null color string goes straight to the theme default, and otherwise
                // parseColorOrDefault gets that default as its fallback; the same color tints both
                // the icon and its background.
                val color = ColorStateList.valueOf(
                    offerType.color?.parseColorOrDefault(defaultColor) ?: defaultColor
                )
                setButtonIconTint(color)
                setButtonIconBackgroundTint(color)
                // Clearing this holder's earlier request stops an icon still loading for a
                // previous offer type from landing on this row, and the icon is then emptied until
                // the new one arrives.
                iconTarget?.let { Glide.with(typeBinding.button).clear(it) }
                setButtonIcon(null)
                iconTarget = Glide.with(typeBinding.button)
                    .load(offerType.icon)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            setButtonIcon(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            setButtonIcon(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            setButtonIcon(errorDrawable)
                        }

                        // Keeps the current icon while loading
                        override fun onLoadStarted(placeholder: Drawable?) {}
                    })
                setOnClickListener { listener?.onOfferTypeClick(offerType) }
            }
        }
    }

    /**
     * Read through a safe call at click time, so clicks made while no listener is set do nothing
     * and a listener set later still takes effect.
     */
    var listener: OffersActionListener? = null
    private var state: OffersDashboardState = OffersDashboardState()

    /**
     * State is stored when the new list is committed, so view holders created and bound for the new
     * list use the new offersType.
     */
    fun submitState(offerItems: OffersDashboardState) {
        // Until the diff finishes, bind calls still read the old state, whose items match the list
        // the adapter is still showing.
        submitList(offerItems.getItems<OffersDashboardState>()) { state = offerItems }
    }

    /**
     * Every position gets the same type, the ordinal of the current offersType, so CATEGORIES
     * gives 1. With no type set, the list is empty, because getItems then either returns an empty
     * list or throws.
     */
    override fun getItemViewType(position: Int): Int =
        state.offersType?.ordinal ?: RecyclerView.INVALID_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout follows the stored offersType rather than viewType, and the three offer lists
        // share one offer card layout.
        val viewBinding = when (state.offersType) {
            OffersType.CLOSING_OFFERS,
            OffersType.POPULAR_OFFERS,
            OffersType.NEW_OFFERS -> ItemOfferBinding.inflate(inflater, parent, false)
            OffersType.CATEGORIES -> ItemCategoryBinding.inflate(inflater, parent, false)
            OffersType.TYPES -> ItemTypeBinding.inflate(inflater, parent, false)
            null -> throw IllegalArgumentException("Unknown view type")
        }
        return OfferViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // The item comes from the stored state's list at this position, which matches the
        // committed list because both are replaced together in submitState's commit callback.
        when (state.offersType) {
            OffersType.CLOSING_OFFERS,
            OffersType.POPULAR_OFFERS,
            OffersType.NEW_OFFERS ->
                holder.bindOffer(state.getItems<BusinessOffer>()[position])
            OffersType.CATEGORIES ->
                holder.bindCategory(state.getItems<BusinessOfferCategory>()[position])
            OffersType.TYPES ->
                holder.bindOfferType(state.getItems<BusinessOfferType>()[position])
            null -> throw IllegalArgumentException("Unknown view type")
        }
    }
}
