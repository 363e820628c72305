package app.di5

import app.login.FeedbackBinding
import app.settings3.AppSettingsRepository
import parameter.ParametersHolder
import scope.FactoryScope

/**
 * Builds a FeedbackBinding over the AppSettingsRepository from the scope; passed parameters are
 * never read.
 */
internal object FeedbackBindingFactory : Function2<FactoryScope, ParametersHolder, FeedbackBinding> {
    override fun invoke(factory: FactoryScope, parameterHolder: ParametersHolder): FeedbackBinding =
        FeedbackBinding(
            settingsRepository = factory.get(AppSettingsRepository::class, null, null),
        )
}
