/*
 * Keeps up to five recent search queries in memory, returns them newest first, and writes them
 * back to RecentSearchesRepository after each change.
 */
package app.search2

import android.os.Handler
import android.os.Looper
import app.search.RecentSearchesRepository
import ge.bog.search.domain.model.SearchQuery
import java.util.Collections
import java.util.LinkedHashMap

class SearchHistory(private val searchPreferences: RecentSearchesRepository) {
    /**
     * This is an insertion-ordered set capped at five. Re-adding an existing query keeps its old
     * position, and adding a sixth distinct query evicts the oldest.
     */
    private val queriesSet: MutableSet<SearchQuery> = Collections.newSetFromMap(RecentQueriesMap())
    private val handler = Handler(Looper.getMainLooper())
    private val saveTask = Runnable { persistQueries() }

    init {
        // The saved order is oldest first, matching what persistQueries writes, so reloading keeps
        // that order; if more than five entries are loaded, only the last five remain.
        val experimentPreferencesList = searchPreferences.load()
        if (!experimentPreferencesList.isNullOrEmpty()) {
            queriesSet.addAll(experimentPreferencesList)
        }
    }

    fun getQueries(): List<SearchQuery> {
        return queriesSet.toList().reversed()
    }

    fun removeQuery(query: SearchQuery) {
        queriesSet.remove(query)
        scheduleSave()
    }

    fun addQuery(query: String) {
        // Trims the query, ignores blank input, then keeps at most 32 characters, so "  weather  "
        // is stored as "weather".
        val normalized = query.trim().takeIf { it.isNotEmpty() } ?: return
        val text = normalized.take(32)
        queriesSet.add(SearchQuery(query = text))
        scheduleSave()
    }

    private fun scheduleSave() {
        // Removing the pending task first merges several changes made before the main looper runs
        // it into a single save of the latest set.
        handler.removeCallbacks(saveTask)
        handler.post(saveTask)
    }

    private fun persistQueries() {
        searchPreferences.save(queriesSet.toList())
    }

    // Keeps only the five most recently added queries
    private class RecentQueriesMap : LinkedHashMap<SearchQuery, Boolean>() {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<SearchQuery, Boolean>?): Boolean {
            return size > 5
        }
    }

    companion object
}
