package ge.bog.dashboard.presentation.quicklinks.edit

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import start.LocalServerApp

/**
 * Editing the quick links in the started program: the dashboard's Edit links opens the
 * sheet, which lists the bank's links with their icons and the pinned ones checked; a link tapped and saved is sent
 * as the new pick and the sheet closes. The sheet has one search field; a search with no match shows
 * the no-results page in place of the links, and clearing it shows the links again.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class QuickLinksEditLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    private fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    @Test
    fun aTappedLinkIsSavedAsPartOfThePick() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun shown(root: View, text: String) = texts(root).firstOrNull { it.text.toString() == text }
        settle { shown(home.window.decorView, "Edit links") != null }
        tap(shown(home.window.decorView, "Edit links")!!)
        // The sheet's dialog, not the start-up popup Home may show beside it.
        fun dialog() = ShadowDialog.getShownDialogs().last { shown(it.window!!.decorView, "Edit shortcuts") != null }
        fun sheet() = dialog().window!!.decorView
        settle { runCatching { shown(sheet(), "Currency conversion") }.getOrNull() != null }
        // Each link's icon, a relative link in the data, is loaded from the files route.
        val icon = sheet().findViewById<ImageView>(R.id.itemIcon)!!
        settle { icon.drawable != null }
        assertTrue("the link's icon is loaded", icon.drawable != null)

        val save = shown(sheet(), "Save")
        assertTrue("the Save button is shown", save != null && save.height > 0)
        tap(shown(sheet(), "Currency conversion")!!)
        val sheetDialog = dialog()
        tap(save!!)
        settle { !sheetDialog.isShowing }

        assertFalse(sheetDialog.isShowing)
        val saved = server.receivedCalls.last { it.first == "SaveQuickLinksMutation" }.second["quickLinks"] as List<*>
        assertEquals(3, saved.size)
        assertTrue(saved.toString().contains("TRANSFER_CONVERSION"))
    }

    @Test
    fun clearingASearchWithNoMatchShowsTheLinksAgain() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun shown(root: View, text: String) = texts(root).firstOrNull { it.text.toString() == text }
        settle { shown(home.window.decorView, "Edit links") != null }
        tap(shown(home.window.decorView, "Edit links")!!)
        fun sheet() = ShadowDialog.getShownDialogs().last { shown(it.window!!.decorView, "Edit shortcuts") != null }.window!!.decorView
        settle { runCatching { shown(sheet(), "All transfers") }.getOrNull() != null }
        val fields = texts(sheet()).filterIsInstance<EditText>()
        assertEquals("one search field", 1, fields.size)

        fields[0].setText("zzzz")
        settle { shown(sheet(), "No results state") != null }
        assertTrue(shown(sheet(), "All transfers") == null)
        fields[0].setText("")
        settle { shown(sheet(), "All transfers") != null }
        assertTrue("the no-results page hides", shown(sheet(), "No results state") == null)
    }
}
