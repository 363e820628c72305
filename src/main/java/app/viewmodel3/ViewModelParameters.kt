/*
 * Carries everything the view model helpers need: the class to create, an optional qualifier, a
 * lazy Koin parameter supplier, the initial state bundle, the target store, and an optional
 * registry owner that selects the saved-state factory.
 */
package app.viewmodel3

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import androidx.savedstate.SavedStateRegistryOwner as StateRegistryOwner

class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
    val initialState: Bundle,
    val viewModelStore: ViewModelStore,
    val registryOwner: StateRegistryOwner?,
)
