/*
 * Sets the Android entry of the running local server's app versions to ask for an update below 80.
 * It then starts the sign-in activity and pumps the main looper for up to ten seconds, until that
 * activity starts AppUpdateActivity. The original value is put back after the test.
 */
package app.info

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ge.bog.businessbank.App
import ge.bog.businessbank.presentation.SignInActivity
import ge.bog.maintenance.presentation.AppUpdateActivity
import localserver.BankState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Forced or optional app update in the started program: when the bank asks Android builds
 * below 80 to update, the sign-in screen opens the update screen.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class AppUpdateLaunchTest : LocalServerApp() {

    /**
     * Reads BankState's private data map by reflection on each access and returns its first
     * appVersions entry for ANDROID, so writes to that map change what the server answers.
     */
    @Suppress("UNCHECKED_CAST")
    private val android get() = ((BankState::class.java.getDeclaredField("data").apply { isAccessible = true }
        .get(server.state) as Map<String, Any?>)["appVersions"] as List<MutableMap<String, Any?>>).first { it["platform"] == "ANDROID" }

    /**
     * Captured when the test instance is built, before the test overwrites it.
     */
    private val asked = android["minVersionAskUpdate"]

    @After
    fun restore() {
        android["minVersionAskUpdate"] = asked
    }

    @Test
    fun theSignInScreenOpensTheUpdateScreen() {
        ApplicationProvider.getApplicationContext<App>().appPreferences.setFirstOpen(false)
        android["minVersionAskUpdate"] = "80"
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        var opened: String? = null
        val until = System.currentTimeMillis() + 10_000
        while (opened == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every activity started so far; ones that aren't the update screen are
            // consumed and dropped, and opened stays null until the update screen appears.
            opened = generateSequence { shadowOf(signIn).nextStartedActivity }.map { it.component?.className }
                .firstOrNull { it == AppUpdateActivity::class.java.name }
            Thread.sleep(20)
        }
        assertEquals(AppUpdateActivity::class.java.name, opened)
    }
}
