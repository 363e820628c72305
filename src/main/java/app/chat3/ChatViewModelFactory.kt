/*
 * Creates ViewModels from a map of classes to providers. An exact class match wins; otherwise the
 * first entry whose key is a subtype of the requested class is used. Unknown classes fail with
 * IllegalArgumentException.
 */
package app.chat3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import java.lang.RuntimeException

class ChatViewModelFactory(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fall back to the first creator registered for a subtype of the requested class.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        require(creator != null) { "unknown model class $modelClass" }
        return try {
            // Any exception from the provider is rethrown wrapped in a RuntimeException.
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
