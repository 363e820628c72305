/*
 * Shows offers in a RecyclerView, with a trailing loading row while more pages exist. submitOffers
 * either appends to the accumulated offers or replaces them, then submits a fresh copy to
 * ListAdapter. The load-more scroll listener reads the same flag through hasMoreItems. The
 * attached RecyclerView is tracked so a reset can scroll back to the top. Card clicks go to the
 * listener set with setOnItemClickListener.
 */
package ge.bog.offers.presentation.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.OfferCardBinding
import app.business.offer.BusinessOffer
import app.ui.shimmer.FooterLoadingBinding
import offer.ui.OfferWidgetBinder
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener

class OffersAdapter :
    ListAdapter<OffersAdapter.ListItem, OffersAdapter.OfferViewHolder>(DiffCallbacks.itemCallback()),
    LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Holds only offer rows across all pages and never the loading row, so getOfferCount excludes
     * it.
     */
    private val items = mutableListOf<ListItem>()
    private var recyclerView: RecyclerView? = null
    /**
     * A single instance is reused for every reset scroll post.
     */
    private val scrollRunnable = Runnable {
        scrollToTop()
    }
    private var hasMore = false
    private var clickListener: OnItemClickListener? = null

    /**
     * Every ListItem subtype must map to a view type here and in onCreateViewHolder, or creation
     * throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        ListItem.LoadingItem -> ViewTypes.LOADING
        is ListItem.OfferItem -> ViewTypes.OFFER
    }

    override val hasMoreItems: Boolean
        get() = hasMore

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun submitOffers(offersData: List<BusinessOffer>, clearPrevious: Boolean,
        hasMore: Boolean) {
        if (clearPrevious) {
            items.clear()
            // Posted to run later on the view's queue, after this call returns. It is skipped when
            // no RecyclerView is attached.
            recyclerView?.post(scrollRunnable)
        }
        this.hasMore = hasMore
        // A new list is built each time because ListAdapter ignores a resubmitted instance of the
        // same list. For example, two pages of 20 with hasMore true give 41 rows: 40 offers plus
        // the loading row.
        val listItems = mutableListOf<ListItem>()
        items += offersData.map { ListItem.OfferItem(it) }
        listItems += items
        if (hasMore) {
            listItems += ListItem.LoadingItem
        }
        submitList(listItems)
    }

    private fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    fun getOfferCount(): Int = items.size

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val item = getItem(position)

        // The loading row needs no data, so its bind does nothing.
        when (item) {
            is ListItem.LoadingItem -> holder.bindLoading()
            is ListItem.OfferItem -> holder.bind(item.offer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return when (viewType) {
            LOADING -> {
                val binding = FooterLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OfferViewHolder(binding)
            }
            OFFER -> {
                val binding = OfferCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OfferViewHolder(binding)
            }
            else -> throw IllegalStateException("Not Supported View Type")
        }
    }

    /**
     * Holds a generic binding. bind casts it to OfferCardBinding, so bind must only be called for
     * OFFER rows.
     */
    inner class OfferViewHolder(private val binding: androidx.viewbinding.ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindLoading() = Unit

        fun bind(offer: BusinessOffer) {
            val card = (binding as OfferCardBinding).textImageCard
            OfferWidgetBinder.bind(card, offer)
            // The listener is read at click time, so a listener set after binding still receives
            // clicks.
            card.setOnClickListener { onOfferClicked(offer, it) }
        }

        private fun onOfferClicked(offer: BusinessOffer, view: View) {
            clickListener?.onItemClick(offer)
        }
    }

    /**
     * The companion is named ViewTypes, so both ViewTypes.LOADING and bare LOADING resolve here.
     */
    companion object ViewTypes {
        private const val LOADING = 0
        private const val OFFER = 1
    }

    sealed class ListItem {
        data class OfferItem(val offer: BusinessOffer) : ListItem()
        object LoadingItem : ListItem()
    }

    fun interface OnItemClickListener {
        fun onItemClick(item: BusinessOffer)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        clickListener = onItemClickListener
    }
}
