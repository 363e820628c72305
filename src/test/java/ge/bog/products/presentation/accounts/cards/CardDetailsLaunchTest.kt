package ge.bog.products.presentation.accounts.cards

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Card details (job 30) in the started program: the screen opened for the data file's Business Visa
 * shows its header from the bank's answer, the masked number and the months until it expires; the card is a
 * digital one, whose details (job 33) the screen offers.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class CardDetailsLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun headerShowsTheMaskedNumberAndExpiry() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), CardDetailsActivity::class.java)
            .putExtra("cardDetails", CardDetailsArguments(9001L, null))
        val activity = Robolectric.buildActivity(CardDetailsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        val until = System.currentTimeMillis() + 10_000
        while ("•••• 1201" !in texts(root) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val shown = texts(root)
        assertTrue(shown.toString(), "•••• 1201" in shown)
        assertTrue(shown.toString(), "The card expires in 18 months" in shown)
        assertTrue(shown.toString(), "Digital" in shown)
    }
}
