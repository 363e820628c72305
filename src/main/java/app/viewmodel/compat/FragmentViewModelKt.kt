/*
 * The fragment counterpart of the activity helper. It resolves a ViewModel from the fragment's
 * default Koin scope and forwards every argument unchanged.
 */
package app.viewmodel.compat

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.scope.getViewModel
import kotlin.reflect.KClass

fun <T : ViewModel> Fragment.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T {
    // The owner supplier decides whose store holds the instance, so passing the activity's owner
    // shares one ViewModel across fragments.
    return getDefaultScope().getViewModel(
        qualifier,
        state,
        owner,
        clazz,
        parameters,
    )
}
