/*
 * Lists recent search queries in a RecyclerView. Each row shows the query text with a tappable
 * body and a remove button. Rows are diffed through a shared item callback whenever a new list is
 * submitted. Both kinds of click are forwarded, with the row's query, to the listener given at
 * construction.
 */
package app.recentsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.common.DiffCallbacks
import app.home.ButtonListItemBinding
import ge.bog.search.domain.model.SearchQuery

class RecentQueriesAdapter(
    private val recentQueriesListener: RecentQueriesListener
) : ListAdapter<SearchQuery, RecentQueriesAdapter.RecentQueryViewHolder>(DiffCallbacks.itemCallback<SearchQuery>()) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecentQueryViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ButtonListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecentQueryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentQueryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class RecentQueryViewHolder(private val binding: ButtonListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(recentQuery: SearchQuery) {
            binding.text.text = recentQuery.query
            // Listeners are reset on every bind so that a recycled holder reports the query it now
            // shows, not an earlier one.
            binding.root.setOnClickListener { onRootClick(recentQuery, it) }
            binding.button.setOnClickListener { onRemoveClick(recentQuery, it) }
        }

        private fun onRootClick(recentQuery: SearchQuery, v: View) {
            recentQueriesListener.onQueryClick(recentQuery)
        }

        private fun onRemoveClick(recentQuery: SearchQuery, v: View) {
            recentQueriesListener.onQueryRemove(recentQuery)
        }
    }
}
