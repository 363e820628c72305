/*
 * Runs a stored suspend block through a SafeCollector that wraps the delegate, then collects the
 * delegate too when it is another SafeFlow, so chained instances run in sequence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

internal class SafeFlow<T> : FlowCollector<T> {
    private lateinit var delegate: FlowCollector<T>

    private lateinit var block: suspend (FlowCollector<T>) -> Unit

    override suspend fun emit(value: T) {
        delegate.emit(value)
    }


    suspend fun collect() {
        val safeCollector = SafeCollector(delegate, coroutineContext)
        try {
            block(safeCollector)
        } finally {
            // Runs in finally so the collector is released even if the block throws.
            safeCollector.releaseIntercepted()
        }

        // A delegate that is itself a SafeFlow runs its own block next
        if (delegate is SafeFlow) {
            (delegate as SafeFlow<*>).collect()
        }
    }
}
