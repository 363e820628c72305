/*
 * Collects class-and-initializer pairs in order; b() builds a factory from an array copy of them,
 * so a class registered twice resolves to its later entry.
 */
package d1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class c_2 {

    private val a: MutableList<f_2<*>> = ArrayList()

    fun <T : ViewModel> a(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        a.add(f_2(clazz.java, initializer))
    }

    fun b(): ViewModelProvider.Factory = b_2(*a.toTypedArray())
}
