/*
 * Creates a DeviceRegistrationService around the DeviceRegistrationApi resolved from the
 * requesting Koin scope, a new one per request.
 */
package app.di5

import login.DeviceRegistrationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.DeviceRegistrationApi

internal class DeviceRegistrationServiceFactory private constructor() : Function2<Scope, ParametersHolder, DeviceRegistrationService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceRegistrationService {
        // If no unqualified DeviceRegistrationApi definition is reachable, Koin throws here rather
        // than returning null.
        return DeviceRegistrationService(scope.get(DeviceRegistrationApi::class, null, null))
    }

    companion object {
        val instance = DeviceRegistrationServiceFactory()
    }
}
