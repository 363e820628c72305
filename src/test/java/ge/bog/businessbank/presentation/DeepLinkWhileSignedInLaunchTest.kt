package ge.bog.businessbank.presentation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.daterange.CustomDateRange
import app.deeplink.ExternalEventRouter
import app.filter.ui.FilterFragment
import app.filter.ui.FilterParams
import app.operations.AccountForStatement
import app.res.ids.AuthScreenConfig
import auth.flow.AuthNavigator
import ge.bog.search.presentation.SearchNavigationActivity
import ge.bog.statement.presentation.filter.FilterDetailsArguments
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * The bank's links: the manifest hands them to the launcher activity (sign-in). While the
 * program runs, sign-in sits above the running Home in its task; it hands the link over and closes
 * without touching the session, and Home opens the linked screen. Before sign-in, the link waits
 * and opens once sign-in has opened Home.
 */
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkWhileSignedInLaunchTest : LocalServerApp() {

    @After
    fun signOut() = AuthScreenConfig.CurrentSessionHolder.clear()

    private fun link(uri: String): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
    }

    private fun signedInHome(intent: Intent? = null): HomeActivity {
        AuthScreenConfig.CurrentSessionHolder.session.token = "access-token-1"
        AuthScreenConfig.CurrentSessionHolder.setActive(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return home
    }

    /** The link as the launcher activity, above the running Home, gets it. */
    private fun linkWhileRunning(home: HomeActivity, uri: String) {
        generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, link(uri))
        // Robolectric makes every activity its task's root; here Home is below it, as on a device.
        shadowOf(signIn.get()).setIsTaskRoot(false)
        // An activity that finishes in onCreate goes no further.
        signIn.create()
        assertTrue(signIn.get().isFinishing)
        assertTrue(AuthNavigator.isLoggedIn())
    }

    private fun nextOpened(home: HomeActivity, wanted: (Intent) -> Boolean = { it.component != null }): Intent? {
        val until = System.currentTimeMillis() + 10_000
        var opened: Intent? = null
        while (opened == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            // What Home itself starts meanwhile (a permission prompt) is passed over.
            opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull(wanted)
            Thread.sleep(20)
        }
        return opened
    }

    @Test
    fun aLinkThroughTheLauncherIsOpenedByTheRunningHome() {
        val home = signedInHome()
        linkWhileRunning(home, "https://corp.example/business?type=search_currencies")
        assertEquals(SearchNavigationActivity::class.java.name, nextOpened(home)?.component?.className)
    }

    @Test
    fun aLinkReachesHomeWhileTheSignInScreenStillObserves() {
        // The sign-in screen that opened Home is still closing (its observer of the links is on).
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup()
        val home = signedInHome()
        linkWhileRunning(home, "https://corp.example/business?type=search_currencies")
        assertEquals(SearchNavigationActivity::class.java.name, nextOpened(home)?.component?.className)
        signIn.destroy()
    }

    @Test
    fun aLinkNoScreenTakesOpensInTheBrowser() {
        val home = signedInHome()
        linkWhileRunning(home, "https://corp.example/business?type=something_new")
        val opened = nextOpened(home) { it.action == Intent.ACTION_VIEW }
        assertEquals("https://corp.example/business?type=something_new", opened?.dataString)
        assertEquals(null, opened?.component)
    }

    @Test
    fun aLinkBeforeSignInOpensOnHomeOnceSignedIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = link("https://corp.example/business?type=search_currencies")
        assertEquals(SignInActivity::class.java.name, app.packageManager.queryIntentActivities(link, 0).single().activityInfo.name)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, link).setup().get()
        // While the person signs in, the link is resolved and left for the screen after sign-in.
        val events = ExternalEventRouter::class.java.getDeclaredField("eventLiveData").apply { isAccessible = true }.get(signIn.notificationDispatcher)
        val pending = events.javaClass.getDeclaredField("pending").apply { isAccessible = true }.get(events) as AtomicBoolean
        val until = System.currentTimeMillis() + 20_000
        while (!pending.get() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(emptyList<String>(), generateSequence { shadowOf(signIn).nextStartedActivity }.map { it.component?.className }
            .filter { it == SearchNavigationActivity::class.java.name }.toList())

        // The sign-in screen's answer once the user has signed in opens Home, and Home the link.
        SignInActivity::class.java.getDeclaredMethod("handleAuthResult", AuthScreenConfig.AuthRequest.Result::class.java)
            .apply { isAccessible = true }
            .invoke(signIn, AuthScreenConfig.AuthRequest.Result.Success(false, "access-token-1"))
        val homeIntent = shadowOf(signIn).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, homeIntent.component?.className)
        val home = signedInHome(homeIntent)
        assertEquals(SearchNavigationActivity::class.java.name, nextOpened(home)?.component?.className)
    }

    @Test
    fun theStatementsLinkAsksForTheAccountAndPeriodFirst() {
        val home = signedInHome()
        linkWhileRunning(home, "https://corp.example/business?type=statements")
        val until = System.currentTimeMillis() + 10_000
        while (home.supportFragmentManager.fragments.none { it is FilterFragment } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val filter = home.supportFragmentManager.fragments.filterIsInstance<FilterFragment>().single()
        assertEquals(null, shadowOf(home).nextStartedActivity)

        // What the filter's apply sends once the user picked an account and a period.
        val period = CustomDateRange(System.currentTimeMillis() - 30L * 86_400_000, System.currentTimeMillis())
        filter.parentFragmentManager.setFragmentResult(FilterFragment.REQUEST_KEY, bundleOf("filter_params" to FilterParams(AccountForStatement(5001L, "Main account"), period)))
        val statement = nextOpened(home)!!
        assertEquals("ge.bog.statement.presentation.statements.StandardStatementActivity", statement.component?.className)
        assertEquals(listOf(5001L), statement.getParcelableExtra<FilterDetailsArguments>("filter_data")!!.accounts?.map { it.accountKey })
    }
}
