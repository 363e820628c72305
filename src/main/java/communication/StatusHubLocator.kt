package communication

import app.provider.a_2

/**
 * Resolves the hub once and hands every caller the same instance.
 */
object StatusHubLocator {

    /**
     * The default lazy is synchronized, so concurrent first calls still resolve a single hub.
     */
    private val hubLazy = lazy {
        resolveHub()
    }

    private fun resolveHub(): CommunicationStatusHub {
        // Resolved through the dependency container's root scope
        val resolved = object : a_2 {
            val resolved: Any = a().c().i().g(CommunicationStatusHub::class, null, null)
        }.resolved
        // The cast throws if the container returns another type.
        return resolved as CommunicationStatusHub
    }

    fun getHub(): CommunicationStatusHub = hubLazy.value
}
