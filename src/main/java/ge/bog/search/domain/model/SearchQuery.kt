package ge.bog.search.domain.model

/**
 * One recent search the user submitted; kept in the recent-queries list and saved as JSON in the
 * preferences.
 */
data class SearchQuery(val query: String)
