/*
 * Builds a ViewModelProvider for a Koin scope from ViewModelParameters and fetches a view model
 * from it. The factory is the saved-state variant when a registry owner is present and the plain
 * scoped one otherwise. resolveInstance reads the class and qualifier from the parameters.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ScopedSavedStateViewModelFactory
import app.viewmodel.ScopedViewModelFactory
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun <T : ViewModel> Scope.createViewModelProvider(viewModelParameters: ViewModelParameters<T>) =
    viewModelParameters.run {
        ViewModelProvider(viewModelStore, createViewModelFactory(viewModelParameters))
    }

fun <T : ViewModel> ViewModelProvider.getViewModel(
    viewModelParameters: ViewModelParameters<T>,
    qualifier: Qualifier?,
    javaClass: Class<T>,
) = if (viewModelParameters.qualifier != null) {
    get(qualifier.toString(), javaClass)
} else {
    get(javaClass)
}


private fun <T : ViewModel> Scope.createViewModelFactory(viewModelParameters: ViewModelParameters<T>): ViewModelProvider.Factory {
    // A non-null registry owner is the only thing that selects the saved-state factory.
    return if (viewModelParameters.registryOwner != null) {
        ScopedSavedStateViewModelFactory(this, viewModelParameters)
    } else {
        ScopedViewModelFactory(this, viewModelParameters)
    }
}

fun <T : ViewModel> ViewModelProvider.resolveInstance(viewModelParameters: ViewModelParameters<T>): T {
    val javaClass = viewModelParameters.clazz.java
    return getViewModel(
        viewModelParameters,
        qualifier = viewModelParameters.qualifier,
        javaClass,
    )
}
