package d1

import androidx.lifecycle.ViewModel

/**
 * Pairs a view model class with the function that builds it from a_2 extras.
 */
class f_2<T : ViewModel>(
    clazz: Class<T>,
    initializer: (a_2) -> T
) {
    private val a: Class<T> = clazz
    private val b: (a_2) -> T = initializer

    fun a(): Class<T> = a
    fun b(): (a_2) -> T = b
}
