/*
 * Declares reading and replacing a list of AuthServiceInfo, both as Singles.
 */
package app.sca2

import signing.AuthServiceInfo
import io.reactivex.Single

interface AuthServiceInfoStore {
    fun getAuthServiceInfo(): Single<List<AuthServiceInfo>>
    fun setAuthServiceInfo(authServiceInfo: List<AuthServiceInfo>): Single<List<AuthServiceInfo>>
}
