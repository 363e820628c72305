@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * The completion is failed first and the exception is then rethrown, so both the coroutine's owner
 * and the caller see it.
 */
private fun failCaller(
    completion: Continuation<*>,
    e: Throwable
) {
    completion.resumeWith(Result.failure(e))
    throw e
}

/**
 * Resumes this continuation through its dispatcher in a cancellable way.
 * A failure while doing so is reported to [fatalCompletion] and rethrown.
 */
fun Continuation<Unit>.startCoroutineWithFatalHandling(
    fatalCompletion: Continuation<*>
) {
    try {
        // intercepted() wraps the continuation in its dispatcher, so the resume is dispatched
        // instead of run in place.
        val coroutine = intercepted()
        coroutine.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        failCaller(fatalCompletion, e)
    }
}

/**
 * Creates the coroutine and starts it in a cancellable way.
 * A failure while starting is reported to [completion] and rethrown.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) = runSafely(completion) {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
}

/**
 * Every Throwable is caught, Errors included, and reported to completion before it propagates.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        failCaller(completion, e)
    }
}
