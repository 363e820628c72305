package app.search3

import app.search2.SearchHistory
import ge.bog.search.domain.model.SearchQuery
import io.reactivex.Completable
import io.reactivex.Observable

class RecentQueriesInteractor(
    private val recentQueriesProvider: SearchHistory,
) {
    /**
     * Built with Observable.L, so the queries property is read at subscription time.
     */
    fun observeRecentQueries() = Observable.fromCallable {
        recentQueriesProvider.getQueries()
    }

    fun removeQuery(query: SearchQuery) = Completable.fromAction {
        recentQueriesProvider.removeQuery(query)
    }

    /**
     * The history is written only when the returned Completable is subscribed.
     */
    fun submitQuery(query: String) = Completable.fromAction {
        recentQueriesProvider.addQuery(query)
    }
}
