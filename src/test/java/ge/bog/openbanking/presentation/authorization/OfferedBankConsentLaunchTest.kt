package ge.bog.openbanking.presentation.authorization

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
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
 * Connecting a new bank in the started program: the consent screen opens the bank's consent page, which
 * names where to return; allowed there, the page goes on to that address, the screen ends with success and the new
 * consent is a connected bank; a bank already connected takes the new consent and is not listed twice.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class OfferedBankConsentLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.setActive(false)

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    @Test
    fun anAllowedConsentConnectsTheBank() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A new bank, then one already connected, which keeps its one place.
        for (bank in listOf(13, 11)) {
            val intent = OfferedBankWebAuthContract().createIntent(host, bank)
            val screen = Robolectric.buildActivity(OpenBankingOfferedBankWebAuthActivity::class.java, intent).setup().get()
            val web = shadowOf(screen.findViewById<WebView>(R.id.webView))
            settle { web.lastLoadedUrl != null }
            assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("redirect_uri="))

            // What the bank's page links "Allow" to, as a person's tap there would go on.
            val page = java.net.URL(web.lastLoadedUrl).openStream().use { String(it.readBytes()) }
            val allow = Regex("<a href=\"([^\"]+)\">Allow</a>").find(page)!!.groupValues[1].replace("&amp;", "&")
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(screen.findViewById(R.id.webView), allow))
            settle { screen.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val connected = server.state.list("otherBanks").single { it["aspspId"].toString() == "$bank" }
            assertEquals("valid", connected["consentStatus"])
        }
    }
}
