/*
 * Builds an ExternalEventRouter with ParseDynamicLinkUseCase and a single handler, registered
 * under PushCategory.SEARCH_CURRENCIES. It then dispatches one deep-link event and checks what
 * that handler started. The result is read through Robolectric's record of activities started from
 * the host activity.
 */
package app.search.launcher

import android.app.Application
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.deeplink.ExternalEventHandler
import app.deeplink.ExternalEventRouter
import app.deeplink.NotificationEvent
import app.deeplink.PushCategory
import ge.bog.search.presentation.SearchNavigationActivity
import ge.bog.shared.domain.model.LauncherType
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecases.ParseDynamicLinkUseCase

/**
 * Module search: a search_currencies deep link, routed as the app routes deep links,
 * opens the module search screen on the currency rates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencySearchDeepLinkTest {

    @Test
    fun searchCurrenciesDeepLinkOpensModuleSearchOnCurrencies() {
        // A real FragmentActivity, set up through its lifecycle, hosts the dispatch and records
        // the intents it starts.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val router = ExternalEventRouter(
            activity,
            mapOf(PushCategory.SEARCH_CURRENCIES to Provider<ExternalEventHandler> { CurrencyLauncherObserver() }),
            ParseDynamicLinkUseCase()
        )

        // The second argument is an empty set. The Boolean result is read as whether a handler
        // took the event.
        val handled = router.dispatchEvent(
            activity,
            emptySet(),
            NotificationEvent.DeepLink(Uri.parse("https://bankofgeorgia.ge/business?type=search_currencies"))
        )

        assertTrue(handled)
        // nextStartedActivity takes the oldest recorded intent, or null if none. Here it must name
        // SearchNavigationActivity and carry the currency launcher under "module_key".
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchNavigationActivity::class.java.name, started.component?.className)
        assertEquals(LauncherType.MODULE_CURRENCY, started.getSerializableExtra("module_key"))
    }
}
