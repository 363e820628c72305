/*
 * Contract for saving, loading and clearing a list of recent search queries.
 */
package app.search

import ge.bog.search.domain.model.SearchQuery

interface RecentSearchesRepository {
    fun clear()
    fun save(searches: List<SearchQuery>)
    fun load(): List<SearchQuery>
}
