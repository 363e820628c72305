package app.sca2

import signing.AuthServiceInfo
import r40.w_2

/**
 * Keeps the list only in memory, so it is lost when this instance goes away.
 */
class InMemoryAuthServiceInfoStore : AuthServiceInfoStore {

    private var authServiceInfo: List<AuthServiceInfo>? = null

    override fun getAuthServiceInfo(): w_2<List<AuthServiceInfo>> {
        // Fails with "Invalid data." until setAuthServiceInfo has stored a list; an empty list
        // still counts as set.
        return w_2.q { checkNotNull(authServiceInfo) { "Invalid data." } }
    }

    /**
     * Replaces any earlier list and returns the same list it stored.
     */
    override fun setAuthServiceInfo(authServiceInfo: List<AuthServiceInfo>): w_2<List<AuthServiceInfo>> {
        return w_2.q {
            this.authServiceInfo = authServiceInfo
            authServiceInfo
        }
    }
}
