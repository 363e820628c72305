/*
 * Creates a new LoginViewModel for each Koin request, giving it the ClientConfig resolved from the
 * requesting scope.
 */
package app.di5

import login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class LoginViewModelFactory private constructor() : Function2<Scope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {
        // Throws if the scope cannot resolve an unqualified ClientConfig; parameters passed at
        // injection have no effect.
        return LoginViewModel(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        val instance = LoginViewModelFactory()
    }
}
