/*
 * Supplies a new LoginFormViewModel for each Koin request, constructed with the ClientConfig
 * resolved from the requesting scope.
 */
package app.di5

import login.LoginFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sso.flow.ClientConfig

internal class LoginFormViewModelFactory private constructor() : Function2<Scope, ParametersHolder, LoginFormViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginFormViewModel {
        // Only the unqualified ClientConfig definition matches this lookup; injection parameters
        // are not consulted.
        return LoginFormViewModel(scope.get(ClientConfig::class, null, null))
    }

    companion object {
        val instance = LoginFormViewModelFactory()
    }
}
