/*
 * Routes navigation requests to launchers looked up by launcher type, and relays navigation events
 * through one SingleLiveEvent per concrete event class. Posters and observers meet only when they
 * use the same class. Whichever of postEvent or observeEvent first touches a class creates its bus
 * in the map.
 */
package navigation.events

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.common.SingleLiveEvent
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.navigation.NavigationLauncher
import javax.inject.Provider

class NavigationRouterImpl(
    private val navigationLaunchers: Map<LauncherType, @JvmSuppressWildcards Provider<NavigationLauncher>>,
) : NavigationRouter {

    // One event bus per event class, created on first post or observe.
    private val eventBuses: MutableMap<Class<out NavigationEvent>, SingleLiveEvent<out NavigationEvent>> =
        ArrayMap()

    override fun launch(
        context: Context,
        module: LauncherType,
        bundle: Bundle?,
    ) {
        // A module with no mapped launcher does nothing and raises no error.
        navigationLaunchers[module]?.get()?.launchFromContext(context, bundle)
    }

    override fun show(
        fragmentManager: FragmentManager,
        module: LauncherType,
        bundle: Bundle?,
    ) {
        navigationLaunchers[module]?.get()?.launch(fragmentManager, bundle)
    }

    override fun <T : NavigationEvent> postEvent(event: T) {
        @Suppress("UNCHECKED_CAST")
        eventBuses.getOrPut(event.javaClass) {
            SingleLiveEvent<T>()
        }.let { bus ->
            (bus as SingleLiveEvent<T>).postValue(event)
        }
    }

    override fun <T : NavigationEvent> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventClass: Class<T>,
        eventObserver: (T) -> Unit,
    ) {
        // Null values delivered by the bus are dropped before eventObserver is invoked.
        @Suppress("UNCHECKED_CAST")
        eventBuses.getOrPut(eventClass) {
            SingleLiveEvent<T>()
        }.let { bus ->
            (bus as SingleLiveEvent<T>).observe(lifecycleOwner, Observer { event ->
                event?.let { eventObserver.invoke(it) }
            })
        }
    }
}
