package ge.bog.businessbank.presentation

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.test.core.app.ApplicationProvider
import app.auth.login.SignInFragment
import app.res.ids.AuthScreenConfig
import auth.flow.AuthMode
import auth.flow.ReAuthContract
import ge.bog.businessbank.App
import com.google.zxing.client.android.Intents
import ge.bog.businessbank.R
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.messagingsteps.StepView
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.qrauthorization.presentation.authdetails.EvleRixDetailsActivity
import ge.bog.qrauthorization.presentation.scanner.QrScannerActivity
import ge.bog.shared.debug.DebugSettingsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * The sign-in screen of the started program (App with its Hilt component, local environment):
 * on first launch its intro pages through the two app-feature slides, then the sign-in
 * screen's guest button opens the QR scanner whose scanned QR-login link is routed to the
 * QR approval screen, whose sign-in approves the web login, and its tap pattern
 * opens the debug settings, which show the app's version.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SignInGuestAndDebugTest : LocalServerApp() {

    private fun settle(millis: Long = 600) {
        val until = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < until)
    }

    /** The activities started since the last call, by class name. */
    private fun started(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    private lateinit var shown: ActivityController<SignInActivity>

    /** Starts the sign-in screen and pages through the first-launch intro with its button. */
    private fun signInScreen(intent: Intent? = null): SignInActivity {
        shown = Robolectric.buildActivity(SignInActivity::class.java, intent).setup()
        val activity = shown.get()
        settle()
        val intro = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val next = intro.requireView().findViewById<View>(R.id.firstButton)!!
        next.performClick()
        settle()
        assertTrue("a second slide follows the first", intro.isAdded)
        next.performClick()
        settle()
        assertTrue("the intro ends after its second slide", !intro.isAdded)
        return activity
    }

    @Test
    fun guestButtonOpensTheScannerAndAScannedLoginLinkIsApprovedAfterItsSignIn() {
        val activity = signInScreen()
        activity.findViewById<View>(R.id.first_id)!!.performClick()
        settle()
        started(activity)

        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrScannerActivity::class.java.name, scan.intent.component?.className)

        val link = Uri.parse("https://corp.example/business").buildUpon()
            .appendQueryParameter("type", "qr_auth")
            .appendQueryParameter("parameters", """[{"key":"REDIRECT_PROCESS_REF","value":"880001"}]""")
            .build()
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, link.toString()))
        settle(1500)

        val approval = generateSequence { shadowOf(activity).nextStartedActivity }
            .single { it.component?.className == EvleRixDetailsActivity::class.java.name }
        // The approval screen opens, its toolbar action shown as the word Close; the waiting
        // sign-in's details load before anyone signed in, and Continue turns on.
        val details = Robolectric.buildActivity(EvleRixDetailsActivity::class.java, approval).setup().get()
        assertEquals("Close", details.findViewById<ToolbarView>(R.id.toolbar)!!.menu.findItem(R.id.close).title.toString())
        settle(1500)
        val continueButton = details.findViewById<Button>(R.id.primary_button)!!
        assertTrue(continueButton.isEnabled)

        // The approval clears the task it opens in (as a device does with the flag), so the first
        // sign-in screen is gone: left waiting, it would take the approval's sign-in and open Home.
        assertTrue(approval.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        shown.pause().stop().destroy()
        continueButton.performClick()
        val login = shadowOf(details).nextStartedActivityForResult
        assertEquals(listOf(SignInActivity::class.java.name), started(details))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, login.intent).setup().get()
        settle()
        signIn.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single().onSignedIn()
        settle()
        assertEquals(listOf<String>(), started(signIn))
        assertTrue(signIn.isFinishing)
        shadowOf(details).receiveResult(login.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        settle(1500)
        assertTrue(server.received.toString(), "VerifyQrLogin" in server.received)
        // After the approval the button and the last step say it is done.
        assertEquals("Done", continueButton.buttonText.toString())
        assertEquals("The sign-in is confirmed.", details.findViewById<StepView>(R.id.step_three)!!.text.toString())
        AuthScreenConfig.CurrentSessionHolder.clear()
    }

    @Test
    fun onlyTheFullTapPatternOpensTheDebugSettings() {
        val activity = signInScreen()
        val third = activity.findViewById<View>(R.id.third_id)!!
        val fourth = activity.findViewById<View>(R.id.fourth_id)!!
        fun tap(view: View, times: Int) = repeat(times) { view.performClick(); shadowOf(Looper.getMainLooper()).idle() }

        started(activity)
        tap(third, 4)
        tap(fourth, 3)
        assertTrue(DebugSettingsActivity::class.java.name !in started(activity))

        // A pause of more than a second starts the pattern over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        tap(third, 5)
        tap(fourth, 3)
        val debug = shadowOf(activity).peekNextStartedActivity()
        assertEquals(listOf(DebugSettingsActivity::class.java.name), started(activity))

        // Its App version row reads the manifest's version name and code.
        val settings = Robolectric.buildActivity(DebugSettingsActivity::class.java, debug).setup().get()
        settle()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
        assertEquals("Version 1.14.8 (76)", fragment.findPreference<Preference>(settings.getString(R.string.app_version_key))?.summary)
    }

    /**
     * The re-auth contract opens the sign-in screen in re-auth mode (no guest entry);
     * cancelling it answers 5, which the navigator turns into a log-out: the session timeout is
     * off and the sign-in screen restarts in after-log-out mode. A re-auth answering 2 resumes it.
     */
    @Test
    fun cancelledReAuthLogsOutAndASuccessfulOneResumesTheSession() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val contract = ReAuthContract()
        val activity = signInScreen(contract.createIntent(app, ComponentName(app, SignInActivity::class.java)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.first_id)!!.visibility)

        @Suppress("DEPRECATION") activity.onBackPressed()
        val code = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(5, code)

        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.authHelper.onAuthResult(caller, 2)
        assertTrue(app.sessionManager.isEnabled())
        activity.authHelper.onAuthResult(caller, code)
        assertTrue(!app.sessionManager.isEnabled())
        val signIn = shadowOf(caller).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component?.className)
        assertEquals(AuthMode.AUTH_AFTER_LOGOUT, signIn.getSerializableExtra("ge.bog.shared.intent.extra.AUTH_REQUEST_MODE"))
        assertTrue(caller.isFinishing)
    }

    /**
     * The log-out that "Clear data" runs clears what the component's cleanup set
     * holds (the app's preferences) before the sign-in screen restarts.
     */
    @Test
    fun logoutClearsTheAppPreferences() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val prefs = app.getSharedPreferences("m4b_prefs", android.content.Context.MODE_PRIVATE)
        prefs.edit().putString("last_user", "demo.user").commit()
        val activity = signInScreen()
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.authHelper.logout(caller)
        assertTrue(prefs.all.isEmpty())
        assertTrue(!app.sessionManager.isEnabled())
        assertEquals(SignInActivity::class.java.name, shadowOf(caller).nextStartedActivity.component?.className)
    }
}
