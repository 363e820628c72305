/*
 * Bridges RxJava Observables to LiveData that holds RequestResult or ViewResult states. Operators
 * such as loadingOnSubscribe and catchIntoLiveData post side states from inside the chain and pass
 * items on unchanged. The subscribe helpers end the chain by posting each item as Success and each
 * error as Error. All writes use postValue, so they may come from any thread, but several posts
 * made before the main thread runs may reach observers as only the last one.
 */
package jy

import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.rx.RequestedError
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Order matters here. doOnError posts the error first, and then onErrorResumeNext replaces it with
 * an empty stream, so downstream sees a plain completion and never onError. defaultProvider is
 * called once per error to fill the Error state.
 */
fun <T: Any> Observable<T>.catchIntoLiveData(liveData: MutableLiveData<RequestResult<T>>,
                                              requestCode: Int,
                                              defaultProvider: () -> Any? = { null }): Observable<T> {
        return doOnError {
                postRequestError(liveData, requestCode, defaultProvider, it)
        }.onErrorResumeNext(Observable.empty())
}

/**
 * ViewResult form of catchIntoLiveData: posts the error into the resource LiveData and ends the
 * stream empty.
 */
fun <T: Any> Observable<T>.catchIntoLiveData(liveData: MutableLiveData<ViewResult<T>>,
                                              defaultProvider: () -> Any? = { null }): Observable<T> =
        catchIntoResource(liveData, defaultProvider)

/**
 * doOnSubscribe runs once per subscriber, so two subscriptions post Loading(requestCode) twice.
 */
fun <T: Any> Observable<T>.loadingOnSubscribe(liveData: MutableLiveData<RequestResult<T>>, requestCode: Int): Observable<T> {
        return doOnSubscribe {
                postLoadingState(liveData, requestCode, it)
        }
}

/**
 * Uses the same catch pattern for ViewResult: the error becomes ViewResult.Error with the default
 * value, and the stream completes empty.
 */
fun <T: Any> Observable<T>.catchIntoResource(liveData: MutableLiveData<ViewResult<T>>, defaultProvider: () -> Any? = { null }): Observable<T> {
        return doOnError {
                postResourceError(liveData, defaultProvider, it)
        }.onErrorResumeNext(Observable.empty())
}

/**
 * Posts ViewResult.Loading at subscription time through postCompleted; nothing is posted on
 * completion.
 */
fun <T: Any> Observable<T>.mapCompleteToResource(liveData: MutableLiveData<ViewResult<T>>): Observable<T> {
        return doOnSubscribe {
                postCompleted(liveData, it)
        }
}

/**
 * Ends the chain by posting each item unchanged; keep the returned Disposable to stop the
 * subscription.
 */
fun <T: Any> Observable<out T>.subscribeToLiveData(liveData: MutableLiveData<T>) =
        subscribeBy { liveData.postValue(it) }

/**
 * ViewResult form of loadingOnSubscribe: posts Loading each time a subscriber subscribes.
 */
@JvmName("loadingOnSubscribeResource")
fun <T: Any> Observable<T>.loadingOnSubscribe(liveData: MutableLiveData<ViewResult<T>>): Observable<T> {
        return doOnSubscribe {
                postCompleted(liveData, it)
        }
}

/**
 * ViewResult form of subscribeToLiveData: each item is posted as Success, an error as Error.
 */
@JvmName("subscribeToResourceLiveData")
fun <T: Any> Observable<T>.subscribeToLiveData(liveData: MutableLiveData<ViewResult<T>>) =
        subscribeWithCallbacks(liveData)

/**
 * Expects items already paired with a request code, for example by pairWithRequestCode, so ("x",
 * 7) posts Success("x", 7). Only a RequestedError becomes an Error state; any other error posts
 * nothing.
 */
fun <T: Any> Observable<Pair<T, Int>>.subscribeWithErrors(liveData: MutableLiveData<RequestResult<T>>) =
        subscribeBy(
                onError = {
                        if (it is RequestedError) {
                                liveData.postValue(RequestResult.Error(it, it.requestCode, it.payload))
                        }
                },
                onNext = {
                        liveData.postValue(RequestResult.Success(it.first, it.second))
                }
        )

/**
 * Call form taking the source first: subscribes [source] with [subscribeWithErrors].
 */
@JvmName("subscribeSourceWithErrors")
fun <T: Any> subscribeWithErrors(source: Observable<Pair<T, Int>>, liveData: MutableLiveData<RequestResult<T>>) =
        source.subscribeWithErrors(liveData)

/**
 * Call form taking the source first: subscribes [loadData] with [subscribeWithCallbacks].
 */
@JvmName("subscribeSourceWithCallbacks")
fun <T: Any> subscribeWithCallbacks(loadData: Observable<T>, liveData: MutableLiveData<ViewResult<T>>) =
        loadData.subscribeWithCallbacks(liveData)

@JvmOverloads
fun <T: Any> Observable<T>.subscribeWithCallbacks(
        liveData: MutableLiveData<ViewResult<T>>,
        doOnNext: ((T) -> Unit)? = null,
        afterNext: ((T) -> Unit)? = null,
        defaultProvider: () -> Any? = { null }
) = subscribeBy(
        onError = {
                liveData.postValue(ViewResult.Error(it, defaultProvider()))
        },
        onNext = {
                doOnNext.callSafely(it)
                liveData.postValue(ViewResult.Success(it))
                afterNext.callSafely(it)
        }
)

/**
 * With requestCode 7, item "x" becomes ("x", 7). Any upstream error is rewrapped as a
 * RequestedError holding the cause, the code and defaultProvider's value, which is evaluated when
 * the error arrives.
 */
fun <T: Any> Observable<T>.pairWithRequestCode(requestCode: Int, defaultProvider: () -> Any? = { null }): Observable<Pair<T, Int>> {
        return map { it to requestCode }.onErrorResumeNext { it: Throwable ->
                Observable.error<Pair<T, Int>>(RequestedError(it, requestCode, defaultProvider()))
        }
}

private fun <T : Any> postCompleted(liveData: MutableLiveData<ViewResult<T>>, b: Disposable) {
        liveData.postValue(ViewResult.Loading)
}

private fun <T: Any> postLoadingState(liveData: MutableLiveData<RequestResult<T>>, requestCode: Int, b: Disposable) {
        liveData.postValue(RequestResult.Loading(requestCode))
}

private fun <T: Any> postRequestError(liveData: MutableLiveData<RequestResult<T>>, requestCode: Int, defaultProvider: () -> Any?, it: Throwable) {
        val default = defaultProvider()
        liveData.postValue(RequestResult.Error(it, requestCode, default))
}

private fun <T : Any> postResourceError(liveData: MutableLiveData<ViewResult<T>>, defaultProvider: () -> Any?, it: Throwable) {
        val default = defaultProvider()
        liveData.postValue(ViewResult.Error(it, default))
}

// Invokes the callback only when one was given.
private fun <T> ((T) -> Unit)?.callSafely(arg: T) {
        if (this != null) invoke(arg)
}
