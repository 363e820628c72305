/*
 * Creates a ViewModel from a Koin scope together with a SavedStateHandle. The superclass creates
 * the handle from the registry owner and initial state, and create passes it to Koin along with
 * any extra parameters.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.koin.state.SavedStateParams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.viewmodel3.ViewModelParameters

/**
 * Construction throws IllegalStateException through error() when parameters has no registryOwner.
 */
internal class ScopedSavedStateViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    val parameters: ViewModelParameters<T>,
) : AbstractSavedStateViewModelFactory(
    parameters.registryOwner
        ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    parameters.initialState
) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The handle and the caller's parameters, or an empty ParametersHolder when there are
        // none, are wrapped in one SavedStateParams. modelClass is not used, so parameters.clazz
        // decides the type.
        return scope.get(
            clazz = parameters.clazz,
            qualifier = parameters.qualifier,
            parameters = {
                SavedStateParams.Factory.create(handle, parameters.parameters?.invoke() ?: ParametersHolder())
            }
        )
    }
}
