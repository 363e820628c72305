package app.koin.state

import androidx.lifecycle.l0_2
import app.koin.parameters.InjectionParameters
import kotlin.reflect.KClass
import org.koin.core.error.DefinitionParameterException

class SavedStateParams(
    private val state: l0_2,
    values: List<Any?>
) : InjectionParameters(values) {

    @Suppress("UNCHECKED_CAST")
    @Throws(DefinitionParameterException::class)
    override fun <T : Any> get(clazz: KClass<T>): T = if (clazz == l0_2::class) state as T else super.get(clazz)

    companion object Factory {
        // Copies the values of the given parameters and adds the state.
        fun create(state: l0_2, params: InjectionParameters) = SavedStateParams(state, params.values)
    }
}
