package ge.bog.businessbank.session

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.daterange.CustomDateRange
import app.filter.ui.FilterParams
import app.operations.AccountForStatement
import app.res.ids.AuthScreenConfig
import dialogs.ConfirmationDialog
import ge.bog.businessbank.App
import ge.bog.businessbank.R
import ge.bog.statement.presentation.statements.StandardStatementActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowSystemClock
import start.LocalServerApp

/**
 * The session inactivity timeout: the started App's session manager (AppSessionManagerImpl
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

    /**
     * The return from the background (the process lifecycle's start, which the manifest's startup
     * provider sets going) expires a session whose five minutes ran out while away: a signed-in
     * screen shows "Session expired" on its return, before the inactivity timer gets its turn.
     */
    @Test
    fun aReturnAfterTheTimeoutShowsSessionExpired() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val app = ApplicationProvider.getApplicationContext<App>()
        app.sessionManager.setEnabled(true)
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        StandardStatementActivity.start(caller.get(), FilterParams(AccountForStatement(5001L, "Main account"), CustomDateRange(0L, 1L)))
        caller.pause().stop().destroy()
        val shown = Robolectric.buildActivity(StandardStatementActivity::class.java, shadowOf(caller.get()).nextStartedActivity).setup()
        wait(0, 1)
        shown.pause().stop()
        wait(0, 1)
        // Six minutes away; the looper (and with it the inactivity timer) does not run until the return.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        shown.restart()
        val fragments = shown.get().supportFragmentManager.apply { executePendingTransactions() }.fragments
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        assertTrue(app.getString(R.string.title_session_expired) in texts(fragments.filterIsInstance<ConfirmationDialog>().single().requireView()))
        AuthScreenConfig.CurrentSessionHolder.clear()
    }
}
