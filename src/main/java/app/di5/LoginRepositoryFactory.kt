/*
 * Builds a LoginRepository around the ClientConfig resolved in the calling Koin scope, creating a
 * new repository per request.
 */
package app.di5

import login.LoginRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class LoginRepositoryFactory private constructor() : Function2<Scope, ParametersHolder, LoginRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepository {
        return LoginRepository(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        /**
         * The private constructor leaves this as the only instance, and that instance is
         * referenced by dependencyModule.
         */
        val instance = LoginRepositoryFactory()
    }
}
