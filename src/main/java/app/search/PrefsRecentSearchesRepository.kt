/*
 * Keeps recent search queries in SharedPreferences through a delegated property built with Gson
 * and SearchQueryListToken's type, so save, load and clear all read or write that one property.
 */
package app.search

import android.content.SharedPreferences
import app.preferences.PreferenceObjectDelegate
import app.preferences.PreferenceProperty
import com.google.gson.Gson
import ge.bog.search.domain.model.SearchQuery

class PrefsRecentSearchesRepository(override val preferences: SharedPreferences, gson: Gson) : RecentSearchesRepository, PreferenceProperty.PreferencesOwner {

    // serialization/deserialization
    private var recentSearches: List<SearchQuery> by PreferenceObjectDelegate<List<SearchQuery>>("recent_searches", emptyList(), SearchQueryListToken().getType(), gson)

    /**
     * Saves an empty list rather than removing the key.
     */
    override fun clear() = save(emptyList())

    override fun save(searches: List<SearchQuery>) {
        // Replaces the whole stored list through the delegate keyed "recent_searches".
        recentSearches = searches
    }

    override fun load(): List<SearchQuery> {
        // Reads through the delegate, whose default is emptyList().
        return recentSearches
    }

    companion object
}
