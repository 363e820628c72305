package ge.bog.businessbank.session

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ge.bog.businessbank.App
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Job 130, the session inactivity timeout: the started App's session manager (AppSessionManagerImpl
 * over the sign-in client's session) reports a signed-in session expired only after five minutes
 * without user activity; activity starts the five minutes over.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SessionTimeoutTest : LocalServerApp() {

    private fun wait(minutes: Long, seconds: Long = 0) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes).plusSeconds(seconds))

    @Test
    fun aSignedInSessionExpiresAfterFiveIdleMinutes() {
        val session = ApplicationProvider.getApplicationContext<App>().sessionManager
        val expired = mutableListOf<Boolean>()
        session.observeState().observeForever { expired += it }

        // As AuthNavigator.startHome does after a sign-in.
        session.setEnabled(true)
        wait(4)
        session.restartTimeout()
        wait(4)
        assertEquals(listOf(false), expired)

        wait(1, 5)
        assertEquals(listOf(false, true), expired)
    }
}
