/*
 * Gives code outside dependency injection one shared CommunicationStatusHub. The hub is fetched
 * from Koin on the first getHub call and cached for every later call.
 */
package communication

import org.koin.core.component.KoinComponent

object StatusHubLocator {

    /**
     * lazy's default mode is synchronized, so concurrent first calls resolve the hub only once.
     */
    private val hubLazy = lazy {
        resolveHub()
    }

    private fun resolveHub(): CommunicationStatusHub {
        // Resolved through the dependency container's root scope
        val resolved = object : KoinComponent {
            val resolved: Any = getKoin().get(CommunicationStatusHub::class, null, null)
        }.resolved
        return resolved as CommunicationStatusHub
    }

    fun getHub(): CommunicationStatusHub = hubLazy.value
}
