/*
 * Lays products out in a two-column grid and keeps a reference to the current SummaryAdapter so
 * the span lookup can read each position's view type. The reference is refreshed when the adapter
 * changes or the view attaches, and cleared on detach.
 */
package ge.bog.products.presentation.products

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.summary.ui.SummaryAdapter

/**
 * Grid layout manager that sizes item spans by the item view types of the attached [SummaryAdapter].
 */
internal class ProductsGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {

    private var productsAdapter: SummaryAdapter? = null

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        productsAdapter = newAdapter as? SummaryAdapter
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        // Re-reads the adapter on attach, because the reference is cleared on detach.
        productsAdapter = recyclerView.adapter as? SummaryAdapter
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        productsAdapter = null
    }

    init {
        setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = productsAdapter ?: return -1
                // With a span count of 2, view type 1 fills the whole row and view type 2 takes
                // half of it; other types get -1.
                return when (adapter.getItemViewType(position)) {
                    1 -> 2
                    2 -> 1
                    else -> -1
                }
            }
        })
    }
}
