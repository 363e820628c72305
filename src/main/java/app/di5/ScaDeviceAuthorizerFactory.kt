package app.di5

import app.login.ScaDeviceAuthorizer
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Builds a ScaDeviceAuthorizer from the resolved ClientConfig; call-site parameters are never read
 * or forwarded.
 */
internal object ScaDeviceAuthorizerFactory : Function2<FactoryScope, ParametersHolder, ScaDeviceAuthorizer> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): ScaDeviceAuthorizer =
        ScaDeviceAuthorizer(
            clientConfig = factory.get(ClientConfig::class, null, null),
        )
}
