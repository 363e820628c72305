/*
 * Drives the offer details screen inside the started program and checks its request button. The
 * test stores a token and marks the session active before building the activity. It then runs the
 * paused main looper until the button shows, taps it, and keeps running the looper until an
 * activity start is recorded. The session is cleared after each test.
 */
package ge.bog.offers.presentation.details

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ge.bog.businessbank.R
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import app.res.ids.AuthScreenConfig
import start.LocalServerApp

/**
 * Requesting an offer from its details: an offer that can be ordered shows the request
 * button with its word, and the button opens the lead form once the lead data has arrived.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OfferRequestLaunchTest : LocalServerApp() {

    /**
     * Runs after every test, whether it passed or failed, so the active session set inside the
     * test never carries into the next one.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /**
     * Runs queued main-looper work, sleeping 20 ms between checks, for up to 20 seconds. On
     * timeout it returns without failing, and the assertions that follow report the problem.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun requestButtonOpensTheLeadForm() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // The "offerId" extra picks the offer the screen loads. BO-301 is the offer the details
        // test shows with canOrderOffer true.
        val intent = Intent(ApplicationProvider.getApplicationContext(), BusinessOfferDetailsActivity::class.java).putExtra("offerId", "BO-301")
        val activity = Robolectric.buildActivity(BusinessOfferDetailsActivity::class.java, intent).setup().visible().get()
        val request = activity.findViewById<FixedButtonView>(R.id.actionButton)!!
        // The button view exists before the data arrives. isShown turns true only once the button
        // and every ancestor are visible.
        idleUntil { request.isShown }

        assertEquals(activity.getString(R.string.offer_details_request), request.button.buttonText.toString())
        request.button.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured into next
        // inside the wait rather than read again afterwards.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }

        assertEquals("ge.bog.offers.presentation.leading.BusinessOfferLeadingActivity", next?.component?.className)
        assertTrue(next!!.hasExtra("offerLeadingRequest"))
    }
}
