package app.di5

import app.login.GetSettingUseCase
import app.tmx.session.SessionProvider
import app.tmx.session.SessionProviderImpl
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the SessionProvider interface to SessionProviderImpl, which uses GetSettingUseCase and
 * the scope's Gson instance for JSON handling.
 */
internal object SessionProviderFactory : Function2<Scope, ParametersHolder, SessionProvider> {
    override fun invoke(
        factory: Scope,
        parameterHolder: ParametersHolder,
    ): SessionProvider =
        SessionProviderImpl(
            getSettingUseCase = factory.get(GetSettingUseCase::class, null, null),
            gson = factory.get(Gson::class, null, null),
        )
}
