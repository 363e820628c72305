/*
 * Runs ModuleSearchRepository against the app's real string resources, using a ModuleLogTracker
 * that records nothing. It checks that each of three typed phrases returns exactly one module, in
 * the form of a one-item list. Results come back as an Rx single, read with blockingGet.
 */
package app.search3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics3.ModuleLogTracker
import app.common.ContextResources
import ge.bog.search.domain.model.CommonModuleTypeParameters
import ge.bog.shared.domain.model.LauncherType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permission.model.Permissions

/**
 * Search quick links: the words a person types for the currency, statement and
 * template modules find them through the modules' keyword resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleSearchRepositoryTest {

    /**
     * This tracker ignores view counts and returns no log for any launcher, so no module has any
     * recorded views during the search.
     */
    private val noViews = object : ModuleLogTracker {
        override fun clearLogs() = Unit
        override fun incrementViewCount(moduleType: LauncherType) = Unit
        override fun getModuleLog(launcherType: LauncherType) = null
    }

    @Test
    fun typedWordsFindTheirModules() {
        val search = ModuleSearchRepository(noViews, ContextResources(ApplicationProvider.getApplicationContext()))
        // The search takes permissions along with the query. This grant has one transfer type and
        // an empty second list, and the three expected results are checked under it.
        val permissions = Permissions(listOf(app.payment.TransferType.BETWEEN_MY_ACCOUNTS), emptyList())
        // Runs the search synchronously and keeps only each hit's module type. The assertions
        // therefore compare type lists in result order.
        fun found(query: String) = search.search(query, permissions).blockingGet().map { it.commonModuleType }

        assertEquals(listOf(CommonModuleTypeParameters.CURRENCY), found("exchange rate"))
        assertEquals(listOf(CommonModuleTypeParameters.STATEMENTS), found("transactions"))
        assertEquals(listOf(CommonModuleTypeParameters.TEMPLATES), found("saved payment"))
    }
}
