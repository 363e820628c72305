package ge.bog.businessbank.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ge.bog.search.presentation.SearchNavigationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import start.LocalServerApp

/**
 * Home of the started program (App with its Hilt component, local environment): its start-up
 * queue asks for the notification permission, and, once granted, a later start does not ask again
 * (a denied one is asked again); a popup/banner link no in-app handler takes opens in the
 * browser, one the app routes opens its screen instead (through Home's private openDeepLink).
 */
@LooperMode(LooperMode.Mode.PAUSED)
class HomeStartPromptAndLinksTest : LocalServerApp() {

    /** Starts Home and lets its start-up queue (1 s delay per step) run. */
    private fun home(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return activity
    }

    private fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun firstHomeStartAsksForNotificationsAndAGrantedOneIsNotAskedAgain() {
        val first = home()
        val request = shadowOf(first).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request!!.requestedPermissions)

        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val second = home()
        assertNull(shadowOf(second).lastRequestedPermission)
    }

    @Test
    fun anUnhandledLinkOpensTheBrowserAndARoutedOneDoesNot() {
        val activity = home()
        val openDeepLink = HomeActivity::class.java.getDeclaredMethod("openDeepLink", String::class.java)
            .apply { isAccessible = true }
        started(activity)

        openDeepLink.invoke(activity, "https://example.com/promo")
        val browser = started(activity).single()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/promo", browser.dataString)

        openDeepLink.invoke(activity, "https://corp.example/business?type=search_currencies")
        val routed = started(activity)
        assertEquals(listOf(SearchNavigationActivity::class.java.name), routed.map { it.component?.className })
    }
}
