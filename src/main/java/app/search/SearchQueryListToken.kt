package app.search

import ge.bog.search.domain.model.SearchQuery

/**
 * Subclass keeps the List<SearchQuery> element type; the preference delegate receives it through
 * getType().
 */
class SearchQueryListToken : com.google.gson.reflect.TypeToken<List<SearchQuery>>()
