/*
 * Default accessor for the provider's SessionManager; it throws RuntimeException when the provider
 * has none.
 */
package session2

interface SessionManagerAware {

    val sessionmanager: SessionManager
        get() = SessionManagerProvider.sessionManager
            ?: throw RuntimeException("If you wish to use SessionManager, please enable it in your SSO config")

}
