package ge.bog.applications.presentation.types

import android.content.Intent
import android.os.Looper
import android.view.View
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Choosing a new application: the financial-limit card above the product types opens the
 * limit's landing page for the limit the bank offered; the product types' rows read from the left.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ApplicationTypesLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun limitCardOpensTheLimitLanding() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(ApplicationTypesActivity::class.java).setup().visible().get()
        val card = activity.findViewById<View>(R.id.actionCard)!!
        val deadline = System.currentTimeMillis() + 20_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (card.isShown) {
                card.performClick()
                next = shadowOf(activity).nextStartedActivity
            }
            Thread.sleep(20)
        }

        assertEquals("ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity", next?.component?.className)
        assertEquals(6001L, next!!.extras!!.get("limit_info_id"))
        // The application types' list may load after the card: wait for its row's name.
        while (activity.findViewById<View>(R.id.singleLineItem) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val name = activity.findViewById<View>(R.id.singleLineItem)!!
        assertTrue(IntArray(2).also { name.getLocationOnScreen(it) }[0] < activity.window.decorView.width / 4)
    }
}
