/*
 * A plain ViewModelProvider factory that resolves the ViewModel from a Koin scope using the class,
 * qualifier and parameters held in ViewModelParameters.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import app.viewmodel3.ViewModelParameters

class ScopedViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelParameters<T>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class comes from parameters rather than modelClass, so the result is whatever the
        // scope returns for that class and qualifier.
        return scope.get(
            clazz = parameters.clazz,
            qualifier = parameters.qualifier,
            parameters = parameters.parameters
        )
    }
}
