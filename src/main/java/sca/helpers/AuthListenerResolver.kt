package sca.helpers

import sca2.ScaListenerManager
import app.common.IntroHost

/**
 * Resolves the listener manager from the host's owner; throws IllegalArgumentException when that
 * owner does not implement ScaListenerManager.
 */
internal fun IntroHost.getAuthenticationListenerManager(): ScaListenerManager {
    return when (this) {
        is IntroHost.ActivityIntroHost -> owner() as? ScaListenerManager
            ?: throw IllegalArgumentException("Activity must implement AuthenticationListenerManager")

        is IntroHost.FragmentTarget -> owner() as? ScaListenerManager
            ?: throw IllegalArgumentException("Fragment must implement AuthenticationListenerManager")
    }
}
