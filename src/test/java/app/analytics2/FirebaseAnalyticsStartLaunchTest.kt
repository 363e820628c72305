package app.analytics2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.GoogleApiAvailabilityLight
import ge.bog.businessbank.presentation.SignInActivity
import org.junit.Test
import org.robolectric.Robolectric
import start.LocalServerApp

/**
 * Analytics (job 136): the measurement library that the sign-in screen's analytics helper holds
 * first reads the Play services version that the manifest gives, and refuses to start without it;
 * with it, the program's start logs its first event.
 */
class FirebaseAnalyticsStartLaunchTest : LocalServerApp() {

    @Test
    fun theProgramsStartStartsFirebaseAnalytics() {
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(ApplicationProvider.getApplicationContext<Context>())
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.analyticsHelper.logUiEvent(event = "qr_auth", action = "click_open_scanner")
    }
}
