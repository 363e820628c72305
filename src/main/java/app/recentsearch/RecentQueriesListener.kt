/*
 * Callbacks for tapping a recent search query or removing it.
 */
package app.recentsearch

import ge.bog.search.domain.model.SearchQuery

interface RecentQueriesListener {
	fun onQueryClick(query: SearchQuery)
	fun onQueryRemove(query: SearchQuery)
}
