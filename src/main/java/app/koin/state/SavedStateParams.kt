/*
 * Wraps Koin injection parameters so that a lookup by SavedStateHandle type returns the given
 * handle. Any other class goes to the normal ParametersHolder lookup over a copied value list.
 */
package app.koin.state

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass
import org.koin.core.error.DefinitionParameterException

class SavedStateParams(
    private val state: SavedStateHandle,
    values: List<Any?>
) : ParametersHolder(values.toMutableList()) {

    @Suppress("UNCHECKED_CAST")
    @Throws(DefinitionParameterException::class)
    override fun <T> getOrNull(clazz: KClass<*>): T? = if (clazz == SavedStateHandle::class) state as T else super.getOrNull(clazz)

    companion object Factory {
        // Copies the values of an existing holder and adds the handle.
        fun create(state: SavedStateHandle, params: ParametersHolder) = SavedStateParams(state, params.values)
    }
}
