/*
 * Starts SignInActivity under a paused looper, clicks through the intro dialog, and waits for
 * SignUpFragment to have a view. It then taps that fragment's action button and checks the browser
 * intent. Time only moves through settle. Fragments are searched at any depth of nested child
 * managers.
 */
package app.signup

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding3.InputFormBinding
import ge.bog.businessbank.R
import ge.bog.businessbank.presentation.SignInActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Sign up in the started program: after the first-launch intro the sign-in screen opens on
 * its user-name step (SignUpFragment), whose "sign up" button opens the bank's onboarding page in
 * the browser (OnboardingNavigator.openOnboarding).
 */
@LooperMode(LooperMode.Mode.PAUSED)
class SignUpOnboardingTest : LocalServerApp() {

    /**
     * Each round advances the main looper's clock by 50 ms and sleeps 20 ms of real time, until
     * done returns true or millis of real time pass. With the default done, it always runs the
     * full 600 ms.
     */
    private fun settle(done: () -> Boolean = { false }, millis: Long = 600) {
        val until = System.currentTimeMillis() + millis
        do {
            // The sign-in screen opens its steps with animations, which run as the clock moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * Lists every fragment depth-first: each fragment, followed recursively by all fragments under
     * its child manager.
     */
    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun signUpOpensTheOnboardingPage() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        settle()
        // single() requires exactly one dialog fragment at the top level, which is taken to be the
        // intro.
        val intro = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The intro's firstButton is tapped twice, with settling between taps, to get past it.
        repeat(2) {
            intro.requireView().findViewById<View>(R.id.firstButton)!!.performClick()
            settle()
        }
        // Waits up to 10 seconds for a SignUpFragment whose view exists, since the button is read
        // from that view.
        settle({ all(activity.supportFragmentManager).any { it is SignUpFragment && it.view != null } }, 10_000)
        // Drains every intent started so far, so the next nextStartedActivity read is the one
        // caused by the sign-up button.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

        val signUp = all(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single()
        // The binding is read by reflection from a private field named binding, so renaming that
        // field breaks this line.
        val binding = SignUpFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(signUp) as InputFormBinding
        binding.actionButton.performClick()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://portal.example/onboarding?source=m4b", page.dataString)
    }
}
