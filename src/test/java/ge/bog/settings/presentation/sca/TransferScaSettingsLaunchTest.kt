package ge.bog.settings.presentation.sca

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Transfer SCA settings in the started program: the screen draws a row for each document
 * type the bank's getScaConfigs answers, in its order (the first two fit the test's screen), each
 * row's switch beside its title, and no retry button while nothing failed. The screen is titled
 * (Operation confirmation) and its toolbar's Back closes it.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class TransferScaSettingsLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun screenDrawsARowPerDocumentType() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(TransferScaSettingsActivity::class.java).setup().get()
        val root = activity.window.decorView
        val until = System.currentTimeMillis() + 10_000
        while ("Between own accounts" !in texts(root) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = texts(root)
        val rows = listOf("Between own accounts", "Conversion")
        assertEquals(shown.toString(), rows, shown.filter { it in rows })
        assertTrue(shown.toString(), "Try again" !in shown)

        fun all(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val title = all(root).first { it is TextView && it.text.toString() == "Between own accounts" }
        val row = generateSequence(title) { it.parent as? View }.first { it.id == xw.c_2.n }
        val switch = row.findViewById<View>(xw.c_2.p)!!
        val at = IntArray(2).also(title::getLocationOnScreen)
        val switchAt = IntArray(2).also(switch::getLocationOnScreen)
        val middle = switchAt[1] + switch.height / 2
        assertTrue("the switch is beside its title", middle in at[1]..(at[1] + title.height) && switchAt[0] > at[0])

        assertTrue(shown.toString(), "Operation confirmation" in shown)
        val back = ArrayList<View>().also { (root as ViewGroup).findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
