package app.analytics2

import android.os.Looper
import android.util.Log
import ge.bog.businessbank.presentation.SignInActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.LocalServerApp

/**
 * Analytics (job 136): the program's start (the sign-in screen, whose analytics helper holds
 * Firebase Analytics) starts the measurement library, which first reads the Play services version
 * the manifest gives, and the program's first event starts it.
 */
class FirebaseAnalyticsStartLaunchTest : LocalServerApp() {

    @Test
    fun theProgramsStartStartsFirebaseAnalytics() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.analyticsHelper.logUiEvent(event = "qr_auth", action = "click_open_scanner")
        val until = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("FA").none { it.msg.startsWith("App measurement initialized") } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val log = ShadowLog.getLogs().filter { it.tag.startsWith("FA") || it.tag.contains("Dynamite") || it.tag.contains("Google") }
        assertTrue(log.joinToString("\n") { "${it.tag}: ${it.msg} ${it.throwable}" }, log.any { it.msg.startsWith("App measurement initialized") })
    }
}
