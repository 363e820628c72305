/*
 * Resolves a ViewModel of class T from a ModuleManager by handing every argument to
 * ViewModelResolver along with the registry's root scope.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.di2.ModuleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import app.viewmodel.scope.ViewModelResolver
import kotlin.reflect.KClass

/**
 * The state, owner and parameters lambdas are passed through without being called, so the resolver
 * decides when, or whether, they run.
 */
fun <T : ViewModel> ModuleManager.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = ViewModelResolver.resolve<T>(
    scope = registry.rootScope,
    qualifier = qualifier,
    stateBundle = state,
    ownerProvider = owner,
    clazz = clazz,
    parameters = parameters
)
