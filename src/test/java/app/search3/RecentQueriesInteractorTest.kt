/*
 * Drives RecentQueriesInteractor over a SearchHistory backed by an in-memory
 * RecentSearchesRepository, submitting and removing queries. It then compares both the observed
 * list and what was written to the store.
 */
package app.search3

import android.app.Application
import android.os.Looper
import app.search.RecentSearchesRepository
import app.search2.SearchHistory
import ge.bog.search.domain.model.SearchQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Recent searches of the global search: kept locally, newest first, at most five,
 * trimmed and cut to 32 characters, and saved back to the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentQueriesInteractorTest {

    /**
     * Keeps the last list passed to save, and clear saves an empty list. The constructor list
     * serves as history that was already stored.
     */
    private class MemoryStore(var saved: List<SearchQuery>) : RecentSearchesRepository {
        override fun clear() = save(emptyList())
        override fun save(searches: List<SearchQuery>) { saved = searches }
        override fun load(): List<SearchQuery> = saved
    }

    @Test
    fun keepsTheFiveNewestQueriesAndSavesThem() {
        val store = MemoryStore(listOf(SearchQuery("rent")))
        val interactor = RecentQueriesInteractor(SearchHistory(store))

        // Trace from [rent]. "salary" is trimmed, the empty query adds nothing, and the
        // 40-character query is cut to 32. After rent, salary, tax, the long query and fuel fill
        // five places, adding "gel" as the sixth drops "rent". Removing "tax" then leaves four.
        listOf("  salary  ", "", "tax", "a".repeat(40), "fuel", "gel").forEach {
            interactor.submitQuery(it).blockingAwait()
        }
        interactor.removeQuery(SearchQuery("tax")).blockingAwait()
        // Runs any work the interactor posted to the main looper before the assertions read its
        // state.
        shadowOf(Looper.getMainLooper()).idle()

        val expected = listOf("gel", "fuel", "a".repeat(32), "salary").map(::SearchQuery)
        assertEquals(expected, interactor.observeRecentQueries().blockingFirst())
        // The store holds the same queries in the reverse order: oldest first rather than newest
        // first.
        assertEquals(expected.reversed(), store.saved)
    }
}
