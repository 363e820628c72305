package ge.bog.businessbank.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.res.ids.AuthScreenConfig
import auth.flow.AuthNavigator
import ge.bog.search.presentation.SearchNavigationActivity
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
 * A deep link while the program runs (job 129): the link comes in through the launcher activity
 * (sign-in), which sits above the running Home in its task; sign-in hands the link over and closes
 * without touching the session, and Home opens the linked screen.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkWhileSignedInLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    @Test
    fun aLinkThroughTheLauncherIsOpenedByTheRunningHome() {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://corp.example/business?type=search_currencies"))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, link)
        // Robolectric makes every activity its task's root; here Home is below it, as on a device.
        shadowOf(signIn.get()).setIsTaskRoot(false)
        // An activity that finishes in onCreate goes no further.
        signIn.create()
        assertTrue(signIn.get().isFinishing)
        assertTrue(AuthNavigator.isLoggedIn())

        val until = System.currentTimeMillis() + 10_000
        var opened: Intent? = null
        while (opened == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(home).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(SearchNavigationActivity::class.java.name, opened?.component?.className)
    }
}
