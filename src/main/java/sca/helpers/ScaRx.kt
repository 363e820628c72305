/*
 * Rx helpers that report a signing Observable's progress to LiveData as ScaOperationResult values.
 * observeScaResult posts Loading and handleScaErrors posts Error, while pairWithScaOperation tags
 * items with their operation so that subscribeScaErrors can post Success or Error.
 */
package sca.helpers

import androidx.lifecycle.MutableLiveData
import ge.bog.sca.presentation.helper.ScaRequestedError
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import sca2.ScaOperationResult
import signing.ScaOperation
import signing.SignOperation
import io.reactivex.disposables.Disposable

internal fun <T : SignOperation<*>> Observable<T>.handleScaErrors(
    liveData:  MutableLiveData<ScaOperationResult<T>>,
    scaOperation: ScaOperation
): Observable<T> {
    // After the error is posted the stream completes empty, so downstream onError never fires.
    return doOnError { postScaError(liveData, scaOperation, it) }
        .onErrorResumeNext(Observable.empty())
}

private fun <T : SignOperation<*>> postScaError(
    liveData:  MutableLiveData<ScaOperationResult<T>>,
    scaOperation: ScaOperation,
    it: Throwable
) {
    // postValue allows calls off the main thread, but several quick posts may reach observers only
    // as the last value.
    liveData.postValue(ScaOperationResult.Error(it, scaOperation))
}

internal fun <T : SignOperation<*>> Observable<T>.observeScaResult(
    liveData:  MutableLiveData<ScaOperationResult<T>>,
    scaOperation: ScaOperation
): Observable<T> {
    // Loading is posted again on every subscription, before any item arrives.
    return doOnSubscribe { postScaSuccess(liveData, scaOperation, it) }
}

private fun <T : SignOperation<*>> postScaSuccess(
    liveData:  MutableLiveData<ScaOperationResult<T>>,
    scaOperation: ScaOperation,
    it: Disposable
) {
    liveData.postValue(ScaOperationResult.Loading(scaOperation))
}

internal fun <T : SignOperation<*>> Observable<Pair<T, ScaOperation>>.subscribeScaErrors(
    liveData:  MutableLiveData<ScaOperationResult<T>>
): Disposable {
    // Errors that are not ScaRequestedError are dropped without any post.
    return subscribeBy(
        onError = {
            if (it is ScaRequestedError)
                liveData.postValue(ScaOperationResult.Error(it, it.operation))
        },
        onNext = {
            liveData.postValue(ScaOperationResult.Success(it.first, it.second))
        }
    )
}

internal fun <T : SignOperation<*>> Observable<T>.pairWithScaOperation(scaOperation: ScaOperation): Observable<Pair<T, ScaOperation>> {
    // Every upstream error is rewrapped together with its operation, so subscribeScaErrors can
    // report it.
    return map { signOperation -> signOperation.toScaPair(scaOperation) }
        .onErrorResumeNext { error: Throwable -> error.scaRequestedError<T>(scaOperation) }
}

private fun <T : SignOperation<*>> T.toScaPair(scaOperation: ScaOperation): Pair<T, ScaOperation> {
    return Pair(this, scaOperation)
}

private fun  <T : SignOperation<*>> Throwable.scaRequestedError(scaOperation: ScaOperation): Observable<Pair<T, ScaOperation>> =
    Observable.error(ScaRequestedError(this, scaOperation))
