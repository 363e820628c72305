/*
 * Builds an AccessTokenService for Koin by resolving its loader and refresher from the requesting
 * scope each time the definition runs.
 */
package app.di5

import app.login.AccessTokenLoader
import login.AccessTokenRefresher
import login.AccessTokenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AccessTokenServiceFactory private constructor() : Function2<Scope, ParametersHolder, AccessTokenService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccessTokenService {
        // The loader is passed first and the refresher second, matching the constructor. If either
        // type has no definition reachable from the scope, the lookup throws.
        return AccessTokenService(
                scope.get(AccessTokenLoader::class, null, null),
                scope.get(AccessTokenRefresher::class, null, null)
            )
    }

    companion object {
        val instance = AccessTokenServiceFactory()
    }
}
