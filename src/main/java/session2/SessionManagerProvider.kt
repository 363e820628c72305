package session2

import org.koin.core.context.GlobalContext

object SessionManagerProvider {

    /**
     * Resolved once on first access; any failure, including a missing registration, is cached as
     * null for the process lifetime.
     */
    private val lazySessionManager: Lazy<SessionManager?> = lazy {
        try{
            SessionManagerResolver().getSessionManager() as SessionManager?
        }catch (t:Throwable){
            null
        }
    }

    val sessionManager get() = lazySessionManager.value

    private class SessionManagerResolver {

        private val resolvedSession: Any?

        fun getSessionManager(): Any? = resolvedSession

        init {
            // Looks up SessionManager in the root scope with no qualifier or parameters.
            resolvedSession = GlobalContext.get()
                .get<SessionManager>(SessionManager::class, null, null)
        }
    }
}
