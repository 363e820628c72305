/*
 * A view model factory that scans its initializers for one whose class equals the requested class,
 * builds the model from the creation extras, and throws when nothing matches.
 */
package d1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class b_2(vararg initializers: f_2<*>) : ViewModelProvider.Factory {

    private val a: Array<out f_2<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins
        var viewModel: T? = null
        for (initializer in a) {
            // Classes are compared with equals, so only an exact class match counts, not a
            // subclass.
            if (initializer.a() == modelClass) {
                viewModel = initializer.b().invoke(extras) as? T
            }
        }
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
