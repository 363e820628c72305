package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import u50.f0_2
import u50.l1_2

/**
 * A [Closeable] coroutine scope that cancels its context when closed.
 */
internal class d_2(context: CoroutineContext) : Closeable, f0_2 {
    private val a: CoroutineContext = context

    override fun W(): CoroutineContext = a

    override fun close() {
        // Cancels the context given at construction, with no cause. W returns that same context.
        l1_2.d(W(), null)
    }
}
