package ge.bog.search.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import app.statement.list.OperationsFragment
import ge.bog.businessbank.R
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.domain.model.LauncherType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Module search on the statements: the module's list shows its title and a back arrow,
 * under no blank bar of the host.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class StatementsSearchModuleLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun theStatementsModuleHasATitleAndABackArrow() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchNavigationActivity::class.java)
            .putExtra("module_key", LauncherType.MODULE_STATEMENTS)
        val activity = Robolectric.buildActivity(SearchNavigationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.supportFragmentManager.fragments.filterIsInstance<OperationsFragment>().single()
        val toolbar = list.requireView().findViewById<ToolbarView>(R.id.operations_toolbar)!!
        assertTrue(toolbar.isShown)
        assertEquals(activity.getString(R.string.operations_filter_title), toolbar.title.toString())
        assertTrue(toolbar.isNavigationEnabled)
        // No blank bar of the host above it.
        assertFalse(activity.findViewById<View>(R.id.appBarLayout)!!.isShown)
    }
}
