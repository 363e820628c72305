/*
 * Holds the last list set and returns it from getAuthServiceInfo; both methods do their work
 * lazily inside Single.fromCallable.
 */
package app.sca2

import signing.AuthServiceInfo
import io.reactivex.Single

class InMemoryAuthServiceInfoStore : AuthServiceInfoStore {

    private var authServiceInfo: List<AuthServiceInfo>? = null

    override fun getAuthServiceInfo(): Single<List<AuthServiceInfo>> {
        // If no set has been subscribed yet, checkNotNull throws IllegalStateException and the
        // Single errors.
        return Single.fromCallable { checkNotNull(authServiceInfo) { "Invalid data." } }
    }

    override fun setAuthServiceInfo(authServiceInfo: List<AuthServiceInfo>): Single<List<AuthServiceInfo>> {
        // The field changes only when the returned Single is subscribed, not when this method is
        // called.
        return Single.fromCallable {
            this.authServiceInfo = authServiceInfo
            authServiceInfo
        }
    }
}
