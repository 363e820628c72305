/*
 * Constructs a DeviceRegistrar with the ClientConfig resolved from the calling scope.
 */
package app.di5

import app.login.DeviceRegistrar
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal object DeviceRegistrarFactory : Function2<Scope, ParametersHolder, DeviceRegistrar> {
    /**
     * The expression body creates a fresh registrar on each call and ignores parameters.
     */
    override fun invoke(
        factory: Scope,
        parameterHolder: ParametersHolder,
    ): DeviceRegistrar = DeviceRegistrar(factory.get(ClientConfig::class, null, null))
}
