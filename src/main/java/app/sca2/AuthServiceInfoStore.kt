package app.sca2

import signing.AuthServiceInfo
import r40.w_2

/**
 * Holds the list of auth service info shared across the signing flow.
 */
interface AuthServiceInfoStore {
    fun getAuthServiceInfo(): w_2<List<AuthServiceInfo>>
    fun setAuthServiceInfo(authServiceInfo: List<AuthServiceInfo>): w_2<List<AuthServiceInfo>>
}
