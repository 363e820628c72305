package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import u50.b0_2
import u50.s0_2

/**
 * A dispatcher that passes its work through the [h_2] queue, so that execution can be paused.
 */
internal class f0_2 : b0_2() {
    @JvmField
    val b = h_2()

    override fun N0(context: CoroutineContext): Boolean {
        /**
         * First, always forward [N0] to the main dispatcher. This is because some
         * dispatchers might always need to dispatch. If we hit the [W] method, we will
         * enqueue.
         */
        if (s0_2.c().P0().N0(context)) {
            // If the main dispatcher needs to dispatch, this one must too.
            return true
        }
        /**
         * Check if the queue [b] can execute right away, if so, we don't have to dispatch
         * further (yet)
         */
        return b.b().not()
    }
    /**
     * Called if [N0] returns `true`; the block is handed to the queue [b], which runs it
     * only while it is allowed to.
     */
    override fun W(context: CoroutineContext, block: Runnable) {
        b.c(context, block)
    }
}
