package ge.bog.search.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Global search (job 118) in the started program: on open the screen shows the quick links the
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

    @Test
    fun quickLinksShowWithoutEmptyButtons() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val root = activity.window.decorView
        fun texts() = shown(root).filterIsInstance<TextView>().map { it.text.toString() }
        fun awaitText(text: String) {
            val until = System.currentTimeMillis() + 10_000
            while (text !in texts() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        awaitText("Between my accounts")

        assertTrue(texts().toString(), "Between my accounts" in texts())
        val buttons = shown(root).filterIsInstance<Button>()
        assertTrue("no button is shown before a search: $buttons", buttons.isEmpty())

        // A search that matches nothing says so, and not that something went wrong.
        activity.findViewById<TextView>(R.id.searchEditText)!!.text = "zzqx"
        awaitText("Nothing was found")
        assertTrue(texts().toString(), "Nothing was found" in texts() && "Try another word." in texts())
    }
}
