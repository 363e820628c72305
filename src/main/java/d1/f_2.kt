package d1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs a view model class with the function that builds it from its creation extras.
 */
class f_2<T : ViewModel>(
    clazz: Class<T>,
    initializer: (CreationExtras) -> T
) {
    private val a: Class<T> = clazz
    private val b: (CreationExtras) -> T = initializer

    fun a(): Class<T> = a
    fun b(): (CreationExtras) -> T = b
}
