package ge.bog.businessbank.session

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.EnvironmentUrls
import ge.bog.businessbank.App
import java.time.Duration
import localserver.LocalBankServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.HostApplicationShadow

/**
 * Job 130, the session inactivity timeout: the started App's session manager (AppSessionManagerImpl
 * over the sign-in client's session) reports a signed-in session expired only after five minutes
 * without user activity; activity starts the five minutes over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostApplicationShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class SessionTimeoutTest {

    private val server = LocalBankServer.start().also {
        System.setProperty(EnvironmentUrls.LOCAL_SERVER_URL_PROPERTY, it.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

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
