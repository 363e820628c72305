package app.di5

import app.login.FeedbackBinding
import app.tmx.session.SessionProvider
import app.tmx.session.SessionProviderImpl
import com.google.gson.Gson
import parameter.ParametersHolder
import scope.FactoryScope

/**
 * Resolves the SessionProvider interface to SessionProviderImpl, which uses FeedbackBinding and
 * the scope's Gson instance for JSON handling.
 */
internal object SessionProviderFactory : Function2<FactoryScope, ParametersHolder, SessionProvider> {
    override fun invoke(
        factory: FactoryScope,
        parameterHolder: ParametersHolder,
    ): SessionProvider =
        SessionProviderImpl(
            feedbackBinding = factory.get(FeedbackBinding::class, null, null),
            gson = factory.get(Gson::class, null, null),
        )
}
