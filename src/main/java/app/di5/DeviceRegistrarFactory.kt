package app.di5

import app.login.DeviceRegistrar
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Builds a DeviceRegistrar from the resolved ClientConfig; call-site parameters are never read.
 */
internal object DeviceRegistrarFactory : Function2<FactoryScope, ParametersHolder, DeviceRegistrar> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): DeviceRegistrar = DeviceRegistrar(factory.get(ClientConfig::class, null, null))
}
