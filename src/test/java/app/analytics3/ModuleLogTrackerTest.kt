package app.analytics3

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences3.ModuleLogPreferences
import com.google.gson.GsonBuilder
import ge.bog.shared.domain.model.LauncherType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Module usage insights as the analytics module wires them (AppInsightsModuleLogTracker over the
 * preferences-backed module log store): opening a module counts up its views, the counts outlive
 * the tracker, and clearing them forgets them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleLogTrackerTest {

    @Test
    fun viewCountsAreKeptPerModuleUntilCleared() {
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("module_log_test", Context.MODE_PRIVATE)
        val tracker = AppInsightsModuleLogTracker(ModuleLogPreferences(preferences, GsonBuilder().create()))

        tracker.incrementViewCount(LauncherType.MODULE_TRANSFERS)
        tracker.incrementViewCount(LauncherType.MODULE_TRANSFERS)

        val restarted = AppInsightsModuleLogTracker(ModuleLogPreferences(preferences, GsonBuilder().create()))
        assertEquals(2, restarted.getModuleLog(LauncherType.MODULE_TRANSFERS)?.viewCount)
        assertNull(restarted.getModuleLog(LauncherType.MODULE_TRANSFER_OWN))

        restarted.clearLogs()
        assertNull(tracker.getModuleLog(LauncherType.MODULE_TRANSFERS))
    }
}
