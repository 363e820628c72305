package company2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.login.FinishAuthenticationUseCase
import app.login.PasswordLoginAndStoreLoginInfoUseCase
import app.res.ids.AuthScreenConfig
import ge.bog.businessbank.presentation.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Switch company in the started program against the local stand-in servers: in Settings
 * the header's "Change company" offers the user's other company; picking it asks its one-time
 * code (a wrong one is refused), the right one opens Home again, and Settings then names the
 * picked company.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class CompanySwitchLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    /** Runs the main looper until [found] finds what it looks for (the server answers on other threads). */
    private fun <T> await(found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    /** The shown view with [text], on the activity or on a sheet shown over it. */
    private fun FragmentActivity.shown(text: String): View? =
        (sequenceOf(window.decorView) + fragments(supportFragmentManager).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView })
            .flatMap(::views).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    private fun fragments(manager: FragmentManager): Sequence<Fragment> =
        manager.fragments.asSequence().flatMap { sequenceOf(it) + fragments(it.childFragmentManager) }

    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()

    private fun startedHome(activity: FragmentActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name }

    @Test
    fun changeCompanyPicksTheOtherCompanyAndItsCodeOpensHomeForIt() {
        // Signed in through the sign-in client for the data file's company.
        GlobalContext.get().get<PasswordLoginAndStoreLoginInfoUseCase>().login("demo.user", "Demo#2024", false, "").blockingGet()
        GlobalContext.get().get<FinishAuthenticationUseCase>().finish("700100", "700100", true, false).blockingAwait()
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(await { home.shown("Settings") })
        await { home.shown("Sample Trading LLC") }
        tap(await { home.shown("Change company") })
        tap(await { home.shown("Sample Logistics LLC") })

        val code = views(await { home.shown("Enter the code") }.rootView).filterIsInstance<EditText>().first()
        code.setText("9999")
        tap(await { home.shown("Confirm") })
        await { server.received.takeIf { "verifyOtp" in it } }
        assertEquals(null, startedHome(home))
        code.setText("1234")
        tap(await { home.shown("Confirm") })

        val next = await { startedHome(home) }
        assertEquals("700200", AuthScreenConfig.CurrentSessionHolder.session.getSelectedCompanyClientKey())
        val again = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        tap(await { again.shown("Settings") })
        await { again.shown("Sample Logistics LLC") }
    }
}
