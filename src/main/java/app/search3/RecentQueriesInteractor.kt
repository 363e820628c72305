package app.search3

import app.search2.SearchHistory
import ge.bog.search.domain.model.SearchQuery
import r40.b_2
import r40.o

class RecentQueriesInteractor(
    private val recentQueriesProvider: SearchHistory,
) {
    /**
     * Built with o.L, so the queries property is read at subscription time.
     */
    fun observeRecentQueries() = o.L {
        recentQueriesProvider.queries
    }

    fun removeQuery(query: SearchQuery) = b_2.q {
        recentQueriesProvider.onQueryTextRemove(query)
    }

    /**
     * The history is written only when the returned b_2 is subscribed.
     */
    fun submitQuery(query: String) = b_2.q {
        recentQueriesProvider.onQueryTextSubmit(query)
    }
}
