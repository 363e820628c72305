/*
 * Returns a function that builds a new Factory on each call. Its create ignores modelClass and
 * returns what the producer makes.
 */
package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Utility to create [androidx.lifecycle.ViewModelProvider.Factory]s more easily.
 *
 */
fun <VM : ViewModel> viewModelFactory(viewModelProducer: () -> VM): () -> ViewModelProvider.Factory {
    return {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked, so callers must ask for the class the producer returns.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProducer() as T
        }
    }
}
