/*
 * Creates a RegistrationService from six scope dependencies: the Api, DeviceRegistrationApi,
 * DeviceInfo, LocaleManager, StringProvider and HttpClient.
 */
package app.di5

import login.RegistrationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.res.ids.DeviceInfo
import app.res.ids.HttpClient
import app.res.ids.LocaleManager
import app.res.ids.StringProvider
import sso.flow.Api
import sso.flow.DeviceRegistrationApi

internal class RegistrationServiceFactory private constructor() : Function2<Scope, ParametersHolder, RegistrationService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationService {
        // Arguments are positional, so this order has to follow the RegistrationService
        // constructor's, and lookups run left to right, stopping at the first unresolved type.
        return RegistrationService(
                scope.get(Api::class, null, null),
                scope.get(DeviceRegistrationApi::class, null, null),
                scope.get(DeviceInfo::class, null, null),
                scope.get(LocaleManager::class, null, null),
                scope.get(StringProvider::class, null, null),
                scope.get(HttpClient::class, null, null)
            )
    }

    companion object {
        /**
         * The shared, stateless instance; the private constructor blocks any other.
         */
        val instance = RegistrationServiceFactory()
    }
}
