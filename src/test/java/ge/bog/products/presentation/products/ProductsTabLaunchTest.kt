package ge.bog.products.presentation.products

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.designsystem.components.navigation.NavigationMenuView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Products overview (job 24) in the started program: Home's Products tab lists a group for each kind
 * of product the company holds, each with its total in lari from the bank's summaries.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ProductsTabLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun productsTabShowsEveryProductGroup() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<NavigationMenuView>(R.id.navigationMenu)!!.getChildAt(1).performClick()
        val root = activity.window.decorView
        val until = System.currentTimeMillis() + 10_000
        while ("Summary loans" !in texts(root) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = texts(root)
        val groups = shown.filter { it.startsWith("Summary ") }
        assertEquals(listOf("Summary accounts", "Summary agreements", "Summary loans", "Summary deposit certificate"), groups)
        // Two loans of 32,450 and 30,000 GEL outstanding.
        assertEquals("62,450.00 GEL", shown[shown.indexOf("Summary loans") + 1])
    }
}
