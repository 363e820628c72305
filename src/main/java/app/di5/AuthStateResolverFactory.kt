/*
 * Assembles an AuthStateResolver from five dependencies, each resolved by class from the calling
 * Koin scope: the settings repository, the settings clearer, a decision status source, the SSO
 * parser and the activation status service.
 */
package app.di5

import app.login.ActivationStatusService
import app.login.AppSettingsClearer
import app.login.AuthStateResolver
import app.login.DecisionStatusSource
import app.login.SsoParser
import app.settings3.AppSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthStateResolverFactory : Function2<Scope, ParametersHolder, AuthStateResolver> {
    /**
     * Named arguments are evaluated in the written order, so if any type lacks an unqualified
     * definition, Koin throws at that lookup and no resolver is built.
     */
    override fun invoke(factory: Scope, parameterHolder: ParametersHolder): AuthStateResolver =
        AuthStateResolver(
            settingsRepository = factory.get(AppSettingsRepository::class, null, null),
            settingsClearer = factory.get(AppSettingsClearer::class, null, null),
            decisionStatus = factory.get(DecisionStatusSource::class, null, null),
            ssoParser = factory.get(SsoParser::class, null, null),
            activationStatus = factory.get(ActivationStatusService::class, null, null),
        )
}
