package androidx.lifecycle

import android.annotation.SuppressLint
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * A queue of runnables that can be paused and resumed when needed.
 */
internal class h_2 {
    /**
     * Starts paused, so nothing runs until i is called.
     */
    private var a = true
    private var b = false
    private val d: Queue<Runnable> = ArrayDeque()
    /**
     * A flag specifies if the queue is already draining. If it is, we don't re-enter because outer
     * `while` loop will handle the new records.
     */
    private var c = false
    private fun f(runnable: Runnable) {
        // ArrayDeque grows as needed, so offer does not refuse here.
        if (!d.offer(runnable)) {
            throw IllegalStateException("cannot enqueue any more runnables")
        }
        // Drains at once if the queue may run.
        e()
    }
    /**
     * Checks if the queue can be executed.
     */
    fun b(): Boolean = b || !a
    /**
     * Enqueues the given `runnable`, going through the main dispatcher first when it needs a
     * dispatch for `context` or when the queue can run right away.
     */
    @SuppressLint("WrongThread")
    fun c(context: CoroutineContext, runnable: Runnable) {
        val immediate = Dispatchers.Main.immediate
        // Even when the queue could run now, the runnable is routed through the main dispatcher if
        // it asks for a dispatch.
        if (immediate.isDispatchNeeded(context) || b()) {
            immediate.dispatch(context, Runnable {
                f(runnable)
            })
        } else {
            f(runnable)
        }
    }
    fun e() {
        if (c) {
            return
        }
        try {
            c = true
            // b() is checked again before each runnable, so pausing from inside one stops the
            // drain. The rest stay queued.
            while (d.isNotEmpty() && b()) {
                d.poll()?.run()
            }
        } finally {
            // Reset even if a runnable throws, leaving the runnables not yet run in the queue.
            c = false
        }
    }
    /**
     * Finishes this queue, all enqueued runnables will be executed.
     */
    fun g() {
        // Once finished, b() stays true, so every queued runnable runs regardless of pause.
        b = true
        e()
    }
    /**
     * Pauses the queue, no [Runnable] will be run until [i] is called.
     */
    fun h() {
        a = true
    }
    /**
     * Resumes the queue and executes all enqueued [Runnable]s and accepts new ones. It can also
     * be called safely if the queue is already resumed.
     */
    fun i() {
        if (!a) {
            return
        }
        // Resuming a finished, paused queue throws IllegalStateException. Resuming an already
        // running queue returns early above.
        check(b.not()) {
            "Cannot resume a finished dispatcher"
        }
        a = false
        e()
    }
}
