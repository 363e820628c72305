/*
 * Lays out the digital card details list as a two-column grid where CVC and expiry-date rows take
 * one column and every other row spans both. Span sizes come from the adapter reference that the
 * attach, detach and adapter-change callbacks keep current.
 */
package ge.bog.products.presentation.accounts.cards.secureddetails

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.digitaldetails.DigitalDetailsAdapter
import card.digitaldetails.DigitalDetailsAdapter.RowType

class DigitalDetailsGridLayoutManager(
    context: Context
) : GridLayoutManager(context, 2) {

    /**
     * Set by onAdapterChanged and onAttachedToWindow and cleared on detach, so the layout manager
     * holds no adapter once the view leaves the window.
     */
    private var detailsAdapter: DigitalDetailsAdapter? = null

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return detailsAdapter?.let {
                    when (it.getItemViewType(position)) {
                        // For example, a CVC row takes 1 of the 2 spans, so it and an expiry-date
                        // row can share one line.
                        RowType.CARD_CVC.ordinal,
                        RowType.CARD_EXPIRE_DATE.ordinal -> 1

                        else -> 2
                    }
                } ?: -1
            }
        }
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        detailsAdapter = newAdapter as? DigitalDetailsAdapter
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        detailsAdapter = view.adapter as? DigitalDetailsAdapter
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        detailsAdapter = null
    }
}
