package ge.bog.search.presentation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ge.bog.shared.domain.model.LauncherType
import localserver.BankState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Global search in the started program: on open the screen shows the quick links the
 * bank's permissions allow, and none of the result sections' show-all buttons or the error
 * page's button, which the screen shows only for results or an error; a search with no match
 * then says that nothing was found.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SearchScreenLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    private fun texts(root: View) = shown(root).filterIsInstance<TextView>().map { it.text.toString() }

    private fun awaitText(root: View, text: String) {
        val until = System.currentTimeMillis() + 10_000
        while (text !in texts(root) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun quickLinksShowWithoutEmptyButtons() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val root = activity.window.decorView
        awaitText(root, "Between my accounts")

        assertTrue(texts(root).toString(), "Between my accounts" in texts(root))
        val buttons = shown(root).filterIsInstance<Button>()
        assertTrue("no button is shown before a search: $buttons", buttons.isEmpty())

        // A search that matches nothing says so, and not that something went wrong.
        activity.findViewById<TextView>(R.id.searchEditText)!!.text = "zzqx"
        awaitText(root, "Nothing was found")
        assertTrue(texts(root).toString(), "Nothing was found" in texts(root) && "Try another word." in texts(root))
    }

    /** Module search: a typed template search with no match says none match. */
    @Test
    fun templateSearchWithNoMatchSaysSo() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchNavigationActivity::class.java)
            .putExtra("module_key", LauncherType.MODULE_TEMPLATES)
        val activity = Robolectric.buildActivity(SearchNavigationActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        awaitText(root, "Office rent")
        activity.findViewById<TextView>(R.id.searchEditText)!!.text = "zzqx"
        awaitText(root, "No templates match your search.")
        assertTrue(texts(root).toString(), "No templates match your search." in texts(root))
    }

    /** Module search: pulling the templates down to refresh while the bank does not answer shows the error page without the spinner. */
    @Test
    fun aFailedTemplateRefreshStopsTheSpinner() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchNavigationActivity::class.java)
            .putExtra("module_key", LauncherType.MODULE_TEMPLATES)
        val activity = Robolectric.buildActivity(SearchNavigationActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        awaitText(root, "Office rent")

        @Suppress("UNCHECKED_CAST")
        val data = BankState::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server.state) as MutableMap<String, Any?>
        data["maintenance"] = mapOf("text" to mapOf("en" to mapOf("title" to "Planned works", "message" to "Back at 06:00")))
        try {
            val swipeRefresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
            swipeRefresh.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            awaitText(root, activity.getString(R.string.templates_load_error))

            assertTrue(texts(root).toString(), activity.getString(R.string.templates_load_error) in texts(root))
            assertFalse("the refresh spinner stops", swipeRefresh.isRefreshing)
        } finally {
            data["maintenance"] = null
        }
    }
}
