package ge.bog.shared.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.res.ids.AuthScreenConfig
import dialogs.ConfirmationDialog
import ge.bog.businessbank.App
import ge.bog.businessbank.presentation.SignInActivity
import ge.bog.businessbank.presentation.HomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Re-login after the session expires: a signed-in screen shows the "session expired"
 * dialog; its "Re-login" opens sign-in in re-auth mode, which does not show the dialog over itself,
 * and the re-auth's success (result code 2) closes the dialog and keeps the session going.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SessionExpiredReAuthLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun expiredDialog(activity: FragmentActivity): ConfirmationDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().firstOrNull { it.dialog?.isShowing == true }
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun reLoginOpensReAuthWithoutTheDialogAndItsSuccessKeepsTheSession() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val sessionManager = ApplicationProvider.getApplicationContext<App>().sessionManager
        sessionManager.setEnabled(true)
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.toList()

        sessionManager.setSessionExpired(true)
        val dialog = expiredDialog(screen)!!
        val reLogin = viewWithText(dialog.requireDialog().window!!.decorView, screen.getString(ge.bog.shared.R.string.action_re_login))!!
        (generateSequence(reLogin) { it.parent as? View }.first { it.isClickable }).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val reAuth = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(SignInActivity::class.java.name, reAuth.component?.className)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, reAuth).setup().get()
        assertEquals(null, expiredDialog(signIn))

        // Signed in again as the same user.
        shadowOf(screen).receiveResult(reAuth, 2, null)
        assertEquals(null, expiredDialog(screen))
        assertTrue(sessionManager.isEnabled())
    }
}
