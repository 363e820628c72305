package app.di5

import app.login.LocaleChanger
import parameter.ParametersHolder
import scope.FactoryScope
import sso.flow.ClientConfig

/**
 * Builds a LocaleChanger from the resolved ClientConfig; call-site parameters are never read.
 */
internal object LocaleChangerFactory : Function2<FactoryScope, ParametersHolder, LocaleChanger> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): LocaleChanger =
        LocaleChanger(factory.get(ClientConfig::class, null, null))
}
