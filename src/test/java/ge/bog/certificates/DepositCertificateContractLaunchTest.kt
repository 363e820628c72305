/*
 * Opens the deposit certificate details screen for DC-2201 under a signed-in session in the
 * started program. It scrolls the list to its last row and clicks the visible Download control. It
 * then checks the URI that reached Robolectric's DownloadManager shadow. Each wait polls the main
 * looper in real time, since responses from the local server arrive on other threads.
 */
package ge.bog.certificates

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.AuthScreenConfig
import deposit2.DepositCertificate
import ge.bog.businessbank.R
import ge.bog.certificates.presentation.details.DepositCertificateDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * A deposit certificate's details in the started program: Download the contract hands the
 * download manager the contract's full address under the files base, the data's link being relative.
 */
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class DepositCertificateContractLaunchTest : LocalServerApp() {

    /**
     * Clears the signed-in flag that the test sets, so later tests in the same process start
     * signed out.
     */
    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    /**
     * Idles the main looper every 20 ms until done() holds or 10 seconds of wall time pass. On
     * timeout it returns without failing, and the assertion that follows reports the problem.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun theContractIsDownloadedFromTheFilesBase() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), DepositCertificateDetailsActivity::class.java)
            .putExtra("deposit_certificate", DepositCertificate("DC-2201", null, "Coupon certificate", "GEL", null))
        val activity = Robolectric.buildActivity(DepositCertificateDetailsActivity::class.java, intent).setup().visible().get()
        fun download() = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Download", View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown }
        // The contract's row is the list's last; the list is scrolled to it as a person scrolls.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Waits for rows before scrolling: with an empty adapter, itemCount - 1 would be -1.
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { download() != null }

        var button = download()!!
        // Climbs from the matched text view to its nearest clickable ancestor, because the text
        // itself may not take clicks.
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        settle { downloads.requestCount > 0 }
        // Scans request ids from 0 up to requestCount and takes the first one that has a request.
        // For a count of 1, ids 0 and 1 are tried. It throws if none is found.
        val request = (0L..downloads.requestCount.toLong()).firstNotNullOf { downloads.getRequest(it) }
        assertEquals("${server.baseUrl}files/certificates/DC-2201.pdf", shadowOf(request).uri.toString())
    }
}
