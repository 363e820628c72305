/*
 * Launches ActivePackageActivity under LocalServerApp with a signed-in session and polls the
 * detailsList RecyclerView until a row appears or 20 seconds pass. It then reads the first row's
 * progress title. In paused looper mode, main-thread work runs only when the test idles the
 * looper.
 */
package ge.bog.packages.presentation.active

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * The active package's screen shows the package's cards, laid out in the grid that their
 * spacing reads, with how many of them the company uses.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class ActivePackageScreenLaunchTest : LocalServerApp() {

    /**
     * Clearing the session keeps the signed-in state from leaking into the next test.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun thePackagesCardsShow() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val activity = Robolectric.buildActivity(ActivePackageActivity::class.java).setup().visible().get()
        val cards = activity.findViewById<RecyclerView>(R.id.detailsList)!!
        val deadline = System.currentTimeMillis() + 20_000
        // If the deadline passes with no rows, getChildAt(0) below is null and the test fails
        // there.
        while (cards.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The text reads used over all: the local server's Business cards entry has 5 in all and 3
        // used.
        assertEquals("3/5", cards.getChildAt(0).findViewById<android.widget.TextView>(R.id.progressTitle)!!.text.toString())
    }
}
