package navigation.events

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ge.bog.applications.presentation.list.ApplicationListActivity
import ge.bog.payments.presentation.PaymentsActivity
import ge.bog.shared.domain.model.LauncherType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.LocalServerApp

/**
 * The in-app navigation router: built as the app component builds it (over the
 * component's launcher map), it opens a module's screen by launcher type, ignores a type that has
 * no launcher, and hands a posted event to the observers of that event's class only.
 */
class NavigationRouterLaunchTest : LocalServerApp() {

    @Test
    fun launchesByTypeAndDeliversEventsByClass() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = (app as GeneratedComponentManagerHolder).generatedComponent() as NavigationLauncherProvider
        val router = NavigationRouterImpl(component.navigationLaunchers)

        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        router.launch(screen, LauncherType.MODULE_PAYMENTS, null)
        router.launch(screen, LauncherType.MODULE_TEMPLATES, null)
        router.launch(screen, LauncherType.MODULE_APPLICATIONS, null)
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(setOf(PaymentsActivity::class.java.name, ApplicationListActivity::class.java.name), started.toSet())
        assertEquals(2, started.size)

        val refreshed = mutableListOf<NavigationEvent>()
        val dismissed = mutableListOf<NavigationEvent>()
        router.observeEvent(screen, NavigationEvent.RefreshEvent::class.java) { refreshed += it }
        router.observeEvent(screen, NavigationEvent.DismissEvent::class.java) { dismissed += it }
        router.postEvent(NavigationEvent.RefreshEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<NavigationEvent>(NavigationEvent.RefreshEvent), refreshed)
        assertEquals(emptyList<NavigationEvent>(), dismissed)
    }
}
