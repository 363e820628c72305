/*
 * Creates a LocaleChanger from the ClientConfig resolved in the calling scope, and passed
 * parameters are not used.
 */
package app.di5

import app.login.LocaleChanger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal object LocaleChangerFactory : Function2<Scope, ParametersHolder, LocaleChanger> {
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): LocaleChanger =
        LocaleChanger(factory.get(ClientConfig::class, null, null))
}
