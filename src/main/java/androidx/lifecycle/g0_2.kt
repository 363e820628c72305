package androidx.lifecycle

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

/**
 * Runs [block] while this lifecycle is at least in [Lifecycle.State.RESUMED].
 */
public suspend fun <T> Lifecycle.a(
    block: suspend kotlinx.coroutines.CoroutineScope.() -> T
): T = b(Lifecycle.State.RESUMED, block)
/**
 * Runs the given [block] on the main dispatcher through a pausable [f0_2] whose queue is
 * driven by an [o] for [minState]. The [o] is finished once the block completes or fails.
 */
suspend fun <T> Lifecycle.b(
    minState: Lifecycle.State,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    // Throws IllegalStateException when the calling context has no job.
    val job = coroutineContext[Job.Key] ?: throw IllegalStateException(
        "when[State] methods should have a parent job"
    )
    val dispatcher = f0_2()
    val controller = LifecycleController(this@b, minState, dispatcher.b, job)
    try {
        withContext(dispatcher, block)
    } finally {
        // Runs on success, failure or cancellation, so the controller is always finished.
        controller.finish()
    }
}
