package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A dispatcher that passes its work through the [h_2] queue, so that execution can be paused.
 */
internal class f0_2 : CoroutineDispatcher() {
    @JvmField
    val b = h_2()

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        /**
         * First, always forward [isDispatchNeeded] to the main dispatcher. This is because some
         * dispatchers might always need to dispatch. If we hit the [dispatch] method, we will
         * enqueue.
         */
        if (Dispatchers.Main.immediate.isDispatchNeeded(context)) {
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
     * Called if [isDispatchNeeded] returns `true`; the block is handed to the queue [b], which runs it
     * only while it is allowed to.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        b.c(context, block)
    }
}
