package ge.bog.shared.base

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.App
import ge.bog.businessbank.presentation.SignInActivity
import ge.bog.shared.ui.underconstruction.UnderConstructionActivity
import localserver.BankState
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * The maintenance and version watchers of the started program: before anyone
 * signs in, the sign-in screen asks the server for the app's version info and opens the notice the
 * server's maintenance check answers with.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class MaintenanceNoticeLaunchTest : LocalServerApp() {

    private val notice = mapOf("text" to mapOf("en" to mapOf("title" to "Planned works", "message" to "Back at 06:00")))

    /** The bank's data; its "maintenance" notice is what the server answers while it is set. */
    @Suppress("UNCHECKED_CAST")
    private val data get() = BankState::class.java.getDeclaredField("data").apply { isAccessible = true }
        .get(server.state) as MutableMap<String, Any?>

    @After
    fun tearDown() {
        data["maintenance"] = null
        AuthScreenConfig.CurrentSessionHolder.clear()
    }

    /** Whether [activity] opens the notice within [waitMillis]. */
    private fun opensNotice(activity: Activity, waitMillis: Long = 10_000): Boolean {
        val until = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (generateSequence { shadowOf(activity).nextStartedActivity }
                    .any { it.component?.className == UnderConstructionActivity::class.java.name }) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun theSignInScreenAsksForTheVersionAndOpensTheNotice() {
        ApplicationProvider.getApplicationContext<App>().appPreferences.setFirstOpen(false)
        // Nobody is signed in: the version check goes out all the same.
        val first = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 10_000
        while ("mobileAppVersionInfo" !in server.received && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(server.received.toString(), "mobileAppVersionInfo" in server.received)
        assertFalse(opensNotice(first, waitMillis = 500))

        data["maintenance"] = notice
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        assertTrue(opensNotice(signIn))
    }
}
