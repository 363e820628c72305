package ge.bog.applications.presentation.newapplication.ordercard

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.model.application.ApplicationType
import ge.bog.applications.presentation.newapplication.NewApplicationActivity
import ge.bog.businessbank.R
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.designsystem.components.input.Input
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import app.res.ids.AuthScreenConfig
import start.LocalServerApp

/**
 * Ordering a card (job 91) in the started program: the card page lists the bank's cards and its
 * Continue button opens the card details form, whose currency field shows its badge slot.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OrderCardScreenLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun continueOpensTheCardDetailsForm() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewApplicationActivity::class.java)
            .putExtra("application_type", ApplicationType.ORDER_CARD)
        val activity = Robolectric.buildActivity(NewApplicationActivity::class.java, intent).setup().visible().get()
        // The page picks its first card once the bank's cards arrive.
        idleUntil { activity.findViewById<TextView>(R.id.firstTextView)?.text?.isNotEmpty() == true }

        val next = activity.findViewById<FixedButtonView>(R.id.button)!!
        assertEquals(activity.getString(R.string.continue_button_text), next.button.buttonText.toString())
        next.button.performClick()
        idleUntil { activity.findViewById<Input>(R.id.creditCardFifthInput) != null }

        assertNotNull(activity.findViewById<Input>(R.id.creditCardFifthInput))
    }
}
