package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [Closeable] coroutine scope that cancels its context when closed.
 */
internal class d_2(context: CoroutineContext) : Closeable, CoroutineScope {
    private val a: CoroutineContext = context

    override val coroutineContext: CoroutineContext get() = a

    override fun close() {
        // Cancels the context given at construction, with no cause. coroutineContext returns that same context.
        coroutineContext.cancel(null)
    }
}
