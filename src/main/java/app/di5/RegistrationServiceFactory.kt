package app.di5

import app.login.RegistrationService
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.Api
import sso.flow.DeviceRegistrationApi

/**
 * Builds a RegistrationService from the Api and DeviceRegistrationApi, the same pair that
 * ActivationStatusServiceFactory uses.
 */
internal object RegistrationServiceFactory : Function2<FactoryScope, ParametersHolder, RegistrationService> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): RegistrationService =
        RegistrationService(
            api = factory.get(Api::class, null, null),
            registerApi = factory.get(DeviceRegistrationApi::class, null, null),
        )
}
