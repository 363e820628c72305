/*
 * Exposes navigation launchers keyed by launcher type, each behind a Provider that is fetched when
 * used.
 */
package navigation.events

import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.navigation.NavigationLauncher
import javax.inject.Provider

interface NavigationLauncherProvider {
    val navigationLaunchers: Map<LauncherType, @JvmSuppressWildcards Provider<NavigationLauncher>>
}
