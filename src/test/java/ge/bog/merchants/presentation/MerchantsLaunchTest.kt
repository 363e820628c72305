package ge.bog.merchants.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import ge.bog.shared.ui.widget.SkeletonLoaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp
import java.time.Duration

/**
 * The merchant dashboard: once the merchant's info arrives, its loader shows the tabs
 * and the pager (not another screen's placeholders), and the e-commerce tab lists the bank's
 * payment under the period and its Filter button.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class MerchantsLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    @Test
    fun theTabsAndTheECommercePaymentsShow() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val screen = Robolectric.buildActivity(MerchantsActivity::class.java).setup().visible().get()
        // The server's answers arrive on the network threads: wait for the payment row in real time (20 s at most).
        val until = System.currentTimeMillis() + 20_000
        while ("ORD-1002" !in texts(screen.window.decorView) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }

        val loader = screen.findViewById<SkeletonLoaderView>(R.id.pager_skeleton_loader)!!
        assertNotNull(loader.currentView.findViewById<View>(R.id.pager))
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("E-commerce", "POS terminals", "Filter", "ORD-1002", "Reversed")))
        assertEquals(1, shown.count { it == "ORD-1002" })
    }
}
