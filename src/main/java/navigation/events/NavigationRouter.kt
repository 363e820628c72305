/*
 * Contract for opening a module from a Context or into a FragmentManager, and for a typed event
 * channel. Events are posted by value and observed per event class under a lifecycle owner.
 */
package navigation.events

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ge.bog.shared.domain.model.LauncherType

interface NavigationRouter {
    fun launch(
        context: Context,
        module: LauncherType,
        bundle: Bundle? = null,
    )

    fun show(
        fragmentManager: FragmentManager,
        module: LauncherType,
        bundle: Bundle? = null,
    )

    fun <T : NavigationEvent> postEvent(event: T)

    fun <T : NavigationEvent> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventClass: Class<T>,
        eventObserver: (T) -> Unit,
    )
}
