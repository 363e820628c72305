/*
 * Builds an ActivationStatusService from the scope's Api and DeviceRegistrationApi; the object
 * keeps no state, so one instance serves every resolution.
 */
package app.di5

import app.login.ActivationStatusService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.Api
import sso.flow.DeviceRegistrationApi

internal object ActivationStatusServiceFactory : Function2<Scope, ParametersHolder, ActivationStatusService> {
    /**
     * Parameters are never read, and each dependency is looked up by class alone.
     */
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): ActivationStatusService =
        ActivationStatusService(
            api = factory.get(Api::class, null, null),
            registerApi = factory.get(DeviceRegistrationApi::class, null, null),
        )
}
