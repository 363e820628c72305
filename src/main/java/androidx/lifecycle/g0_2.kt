package androidx.lifecycle

import u50.g_2
import u50.i1_2
import u50.s0_2

/**
 * Runs [block] while this lifecycle is at least in [m_2.c_2.RESUMED].
 */
public suspend fun <T> m_2.a(
    block: suspend u50.f0_2.() -> T
): T = b(m_2.c_2.RESUMED, block)
/**
 * Runs the given [block] on the main dispatcher through a pausable [f0_2] whose queue is
 * driven by an [o] for [minState]. The [o] is finished once the block completes or fails.
 */
suspend fun <T> m_2.b(
    minState: m_2.c_2,
    block: suspend u50.f0_2.() -> T
): T = g_2.c(s0_2.c().P0()) {
    // Throws IllegalStateException when the calling context has no job.
    val job = W()[i1_2.j3] ?: throw IllegalStateException(
        "when[State] methods should have a parent job"
    )
    val dispatcher = f0_2()
    val controller = o(this@b, minState, dispatcher.b, job)
    try {
        g_2.c(dispatcher, block)
    } finally {
        // Runs on success, failure or cancellation, so the controller is always finished.
        controller.b()
    }
}
