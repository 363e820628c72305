package app.viewmodel.compat

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.di.KoinScopeResolver
import app.di.OwnerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.di.getViewModel
import kotlin.reflect.KClass

/**
 * Resolves the view model from the Koin scope tied to this activity, so its lifetime follows that
 * scope rather than a global one; all other arguments pass through unchanged.
 */
fun <T : ViewModel> ComponentActivity.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Bundle?)?,
    owner: () -> OwnerProvider,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder?)?
): T {
    return KoinScopeResolver.getScope(this).getViewModel(
        qualifier,
        state,
        owner,
        clazz,
        parameters,
    )
}
