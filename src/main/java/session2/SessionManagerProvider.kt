package session2

import org.koin.core.context.GlobalContext

object SessionManagerProvider {

    /**
     * Resolved once on first successful access; any failure, including a missing registration,
     * yields null and resolution is attempted again on the next access.
     */
    private val lazySessionManager: Lazy<SessionManager?> = lazy {
        SessionManagerResolver().getSessionManager() as SessionManager?
    }

    val sessionManager get() = try{
        lazySessionManager.value
    }catch (t:Throwable){
        null
    }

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
