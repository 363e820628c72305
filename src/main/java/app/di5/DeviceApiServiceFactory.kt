/*
 * Builds a DeviceApiService from four scope dependencies: the Api, the ClientConfig, DeviceInfo
 * and a StringProvider.
 */
package app.di5

import app.login.DeviceApiService
import app.res.ids.DeviceInfo
import app.res.ids.StringProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.Api
import sso.flow.ClientConfig

internal object DeviceApiServiceFactory : Function2<Scope, ParametersHolder, DeviceApiService> {
    /**
     * Arguments resolve in the written order, and parameterHolder is never consulted, so callers
     * cannot override any of them at injection time.
     */
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): DeviceApiService =
        DeviceApiService(
            api = factory.get(Api::class, null, null),
            clientConfig = factory.get(ClientConfig::class, null, null),
            deviceInfo = factory.get(DeviceInfo::class, null, null),
            stringProvider = factory.get(StringProvider::class, null, null),
        )
}
