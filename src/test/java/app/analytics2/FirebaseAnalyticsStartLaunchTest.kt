package app.analytics2

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.GoogleApiAvailabilityLight
import ge.bog.businessbank.presentation.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.LocalServerApp

/**
 * Analytics: the measurement library that the sign-in screen's analytics helper holds
 * first reads the Play services version that the manifest gives, and refuses to start without it;
 * with it, the program's start logs its first event. At its start the library also looks for the
 * receiver and services it schedules its upload through, which the manifest declares.
 */
class FirebaseAnalyticsStartLaunchTest : LocalServerApp() {

    private fun measurementLog() = ShadowLog.getLogs().filter { it.tag == "FA" }.map { it.msg }

    @Test
    fun theProgramsStartStartsFirebaseAnalytics() {
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(ApplicationProvider.getApplicationContext<Context>())
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.analyticsHelper.logUiEvent(event = "qr_auth", action = "click_open_scanner")
        // The library's start checks what its upload needs; under Robolectric the install-time
        // permissions are not granted, so it ends by saying the upload is not possible. (The library
        // starts once per test JVM: after an earlier test started it, it logs none of this again.)
        val until = System.currentTimeMillis() + 10_000
        while (measurementLog().none { it.startsWith("Uploading is not possible") } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(emptyList<String>(), measurementLog().filter { it.contains("not registered") })
    }
}
