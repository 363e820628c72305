package app.di5

import app.login.ActivationStatusService
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.Api
import sso.flow.DeviceRegistrationApi

/**
 * Builds an ActivationStatusService from both the general Api and the DeviceRegistrationApi; each
 * is resolved unqualified from the scope.
 */
internal object ActivationStatusServiceFactory : Function2<FactoryScope, ParametersHolder, ActivationStatusService> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): ActivationStatusService =
        ActivationStatusService(
            api = factory.get(Api::class, null, null),
            registerApi = factory.get(DeviceRegistrationApi::class, null, null),
        )
}
