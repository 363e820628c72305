/*
 * Finds the ScaListenerManager behind an IntroHost by casting its activity or fragment, and fails
 * fast when the cast fails.
 */
package sca.helpers

import sca2.ScaListenerManager
import app.common.IntroHost

internal fun IntroHost.getAuthenticationListenerManager(): ScaListenerManager {
    // The when covers both host kinds, and a host that does not implement the interface throws
    // IllegalArgumentException.
    return when (this) {
        is IntroHost.ActivityIntroHost -> activity as? ScaListenerManager
            ?: throw IllegalArgumentException("Activity must implement AuthenticationListenerManager")

        is IntroHost.FragmentTarget -> fragment as? ScaListenerManager
            ?: throw IllegalArgumentException("Fragment must implement AuthenticationListenerManager")
    }
}

object AuthListenerResolver {
    /**
     * A plain object entry point for the same lookup.
     */
    fun getAuthenticationListenerManager(host: IntroHost): ScaListenerManager = host.getAuthenticationListenerManager()
}
