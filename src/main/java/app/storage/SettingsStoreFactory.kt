/*
 * Builds a recent-searches repository over the given SharedPreferences with a default-configured
 * Gson. Each call creates new instances.
 */
package app.storage

import android.content.SharedPreferences
import app.search.PrefsRecentSearchesRepository
import app.search.RecentSearchesRepository
import com.google.gson.GsonBuilder

class SettingsStoreFactory {
    fun createSettingsStore(sharedPreferences: SharedPreferences): RecentSearchesRepository = PrefsRecentSearchesRepository(sharedPreferences, GsonBuilder().create())
}
