/*
 * Runs a suspending block straight in the caller's thread, with no dispatch, and hands its outcome
 * on. startCoroutineUndispatched resumes the completion itself. undispatchedResult returns the
 * value, throws the failure or reports suspension to its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Starts this coroutine with the given [receiver] in the caller's thread, without dispatching.
 * The thread context of [completion] is installed while the coroutine runs up to its first suspension.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // Every later resume goes through this returned continuation, not the raw completion.
    val startedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context is installed only for the synchronous part, and finally restores it even
        // when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, startedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension fails the completion instead of propagating.
        startedCompletion.resumeWithException(e)
        return
    }
    // When the block has suspended, it resumes the completion itself later, so resuming here would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        startedCompletion.resume(result as T)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<in T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (t: Throwable) {
        CompletedExceptionally(t)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // The scope may still wait for children, in which case the caller suspends. Otherwise a failed
    // state is thrown and a value is unboxed.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) throw state.cause else state.unboxState()
}
