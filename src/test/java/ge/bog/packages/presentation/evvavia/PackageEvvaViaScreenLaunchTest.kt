/*
 * Opens PackageEvvaViaActivity with an Intent carrying an EvvaViaInput for the BUSINESS package,
 * fetched from the local server with the monthly period. The session is signed in and the looper
 * mode is paused. The test polls until captionText has text, then checks the caption, the title's
 * date format and the Activate button. Finally it ticks the agreement checkbox and expects the
 * button to turn on.
 */
package ge.bog.packages.presentation.evvavia

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.mapper3.ResponseMapper
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.membership.PricePeriod
import ge.bog.businessbank.R
import ge.bog.designsystem.components.checkbox.CheckboxView
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import localserver.DirectApolloRxFactory
import localserver.localApolloClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import packages.PackageRepositoryImpl
import packages.data.PackagesRepositoryImpl
import app.res.ids.AuthScreenConfig
import start.LocalServerApp
import java.util.Date

/**
 * The package contract as the checkout opens it: the pre-contract's text is laid out above
 * the agreement box, and the Activate button under it shows its word and turns on once the box is ticked.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class PackageEvvaViaScreenLaunchTest : LocalServerApp() {

    /**
     * Clearing the session keeps the signed-in state from leaking into the next test.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun contractTextAndActivateButtonAreShown() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        // The package is fetched before launch so the Intent carries a real package object.
        val business = PackagesRepositoryImpl(
            PackageRepositoryImpl(DirectApolloRxFactory(localApolloClient(server))),
            ResponseMapper(server.baseUrl, BackgroundMapper(server.baseUrl), ResultMapper())
        ).getPackages().blockingGet().single { it.name == "BUSINESS" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PackageEvvaViaActivity::class.java)
            .putExtra("packageEvvaVia", EvvaViaInput(business, Date(), PricePeriod.MD, null))
        val activity = Robolectric.buildActivity(PackageEvvaViaActivity::class.java, intent).setup().visible().get()
        // The view is looked up on every call rather than once, so a view that appears after
        // launch is still found.
        val caption = { activity.findViewById<android.widget.TextView>(R.id.captionText) }
        val deadline = System.currentTimeMillis() + 20_000
        while (caption()?.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle lets layout and any work queued with the text finish before view sizes are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // With PricePeriod.MD the text names the monthly price, 1,234.50 GEL, the same BUSINESS
        // monthly amount that the package list shows.
        assertEquals("The Business package costs 1,234.50 GEL per month and starts on the activation date.", caption()!!.text.toString())
        // A positive height shows the caption was laid out, not merely given text.
        assertTrue(caption()!!.height > 0)
        // The contract's date reads "<date> version", not "(date)".
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.titleText)!!.text.toString().matches(Regex("\\d{2} \\S+, \\d{4} version")))
        val activate = activity.findViewById<FixedButtonView>(R.id.fixed_button)!!.button
        assertEquals(View.VISIBLE, activate.visibility)
        assertTrue(activate.isShown && activate.height > 0)
        assertEquals(activity.getString(R.string.package_activate), activate.buttonText.toString())
        // The button stays off until the agreement is ticked.
        assertFalse(activate.isEnabled)

        // The checkbox is reached as the first child of second_layout, so the cast fails if that
        // layout's order changes.
        activity.findViewById<View>(R.id.second_layout).let { it as android.view.ViewGroup }.getChildAt(0).let { it as CheckboxView }.isChecked = true
        // Idling lets the checked-change handling reach the button before its enabled state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activate.isEnabled)
    }
}
