package sca.helpers

import androidx.lifecycle.c0_2
import ge.bog.sca.presentation.helper.ScaRequestedError
import p50.g
import r40.o
import sca2.ScaOperationResult
import signing.ScaOperation
import signing.SignOperation
import u40.b_2

internal fun <T : SignOperation<*>> o<T>.handleScaErrors(
    liveData:  c0_2<ScaOperationResult<T>>,
    scaOperation: ScaOperation
): o<T> {
    // Posts the error to liveData, then swallows it by switching to the empty fallback, so the
    // chain completes instead of failing.
    return u { postScaError(liveData, scaOperation, it) }
        .Z(o.z())
}

private fun <T : SignOperation<*>> postScaError(
    liveData:  c0_2<ScaOperationResult<T>>,
    scaOperation: ScaOperation,
    it: Throwable
) {
    liveData.n(ScaOperationResult.Error(it, scaOperation))
}

internal fun <T : SignOperation<*>> o<T>.observeScaResult(
    liveData:  c0_2<ScaOperationResult<T>>,
    scaOperation: ScaOperation
): o<T> {
    // Posts Loading when the stream is subscribed; the subscription handle itself is ignored.
    return x { postScaSuccess(liveData, scaOperation, it) }
}

private fun <T : SignOperation<*>> postScaSuccess(
    liveData:  c0_2<ScaOperationResult<T>>,
    scaOperation: ScaOperation,
    it: b_2
) {
    liveData.n(ScaOperationResult.Loading(scaOperation))
}

internal fun <T : SignOperation<*>> o<Pair<T, ScaOperation>>.subscribeScaErrors(
    liveData:  c0_2<ScaOperationResult<T>>
): b_2 {
    // Only ScaRequestedError reaches liveData as Error; other errors are dropped here, so wrap
    // upstream with pairWithScaOperation first.
    return g(
        onError = {
            if (it is ScaRequestedError)
                liveData.n(ScaOperationResult.Error(it, it.operation))
        },
        onNext = {
            liveData.n(ScaOperationResult.Success(it.first, it.second))
        }
    )
}

/**
 * Pairs each value with its operation and rewraps any failure as ScaRequestedError carrying the
 * same operation, which subscribeScaErrors relies on.
 */
internal fun <T : SignOperation<*>> o<T>.pairWithScaOperation(scaOperation: ScaOperation): o<Pair<T, ScaOperation>> {
    return R { signOperation -> signOperation.toScaPair(scaOperation) }
        .a0 { it.scaRequestedError(scaOperation) }
}

private fun <T : SignOperation<*>> T.toScaPair(scaOperation: ScaOperation): Pair<T, ScaOperation> {
    return Pair(this, scaOperation)
}

private fun  <T : SignOperation<*>> Throwable.scaRequestedError(scaOperation: ScaOperation): o<Pair<T, ScaOperation>> =
    o.A(ScaRequestedError(this, scaOperation))
