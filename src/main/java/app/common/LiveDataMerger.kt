/*
 * Merges two LiveData streams into one MediatorLiveData that recomputes whenever either source
 * emits. combineLatest and combineInto pass the emitting source's new value and the other source's
 * current value to a caller-supplied function. zipRequestResults and zipResults fold two result
 * streams into a single result holding a pair. They pick success, error or loading from both
 * sources' current values each time either one changes. As with any MediatorLiveData, sources are
 * only observed while the returned mediator itself has an active observer.
 */
package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import ge.bog.shared.LiveDataMapper
import ge.bog.shared.LiveDataMapper2
import ge.bog.shared.RequestResult as RequestedResult
import ge.bog.shared.ViewResult as Result
import ge.bog.shared.LiveDataMapper as ResultLiveDataMapper
import ge.bog.shared.valueOr
import ge.bog.shared.valueOrNull

internal object LiveDataMerger {

    /**
     * Convenience over combineInto with a fresh mediator as the destination.
     */
    fun <T1, T2, R> combineLatest(
        source1: LiveData<T1>,
        source2: LiveData<T2>,
        initial: R? = null,
        mapFunction: (T1, T2) -> R
    ): LiveData<R> {
        val liveData = MediatorLiveData<R>()
        return combineInto(liveData, source1, source2, initial, mapFunction)
    }

    /**
     * Adds both sources to an existing mediator and returns that same mediator. A source already
     * attached to it with a different observer makes addSource throw.
     */
    fun <T1, T2, R> combineInto(
        destination: MediatorLiveData<R>,
        source1: LiveData<T1>,
        source2: LiveData<T2>,
        initial: R?,
        mapFunction: (T1, T2) -> R
    ): MediatorLiveData<R> {

        // A null initial leaves the destination empty until one of the sources emits. Setting
        // value directly means this must run on the main thread.
        initial?.let { destination.value = it }

        destination.addSource(source1) { postMappedWithSource2(destination, mapFunction, source2, it) }
        destination.addSource(source2) { postMappedWithSource1(destination, mapFunction, source1, it) }

        return destination
    }

    // first source has emitted
    @Suppress("UNCHECKED_CAST")
    private fun <T1, T2, R> postMappedWithSource2(
        destination: MediatorLiveData<R>,
        mapFunction: (T1, T2) -> R,
        source2: LiveData<T2>,
        first: T1
    ) {
        // If source2 has not emitted yet, its value is null and the cast passes that null on, so
        // mapFunction can receive null for the silent side.
        destination.value = mapFunction(first, source2.value as T2)
    }

    // second source has emitted
    @Suppress("UNCHECKED_CAST")
    private fun <T1, T2, R> postMappedWithSource1(
        destination: MediatorLiveData<R>,
        mapFunction: (T1, T2) -> R,
        source1: LiveData<T1>,
        second: T2
    ) {
        // Mirror of the case above: source1's current value may still be null here.
        destination.value = mapFunction(source1.value as T1, second)
    }

    private fun <T> postRequestResult(
        result: () -> RequestedResult<T>?, thisWith: MediatorLiveData<RequestedResult<T>>, changed: RequestedResult<*>
    ) {
        // A null from the result function leaves the mediator's current value unchanged rather
        // than emitting null. The three helpers below follow the same rule.
        result()?.let { thisWith.value = it }
    }

    private fun <T> postRequestResultFromSecond(
        result: () -> RequestedResult<T>?, thisWith: MediatorLiveData<RequestedResult<T>>, changed: Result<*>
    ) {
        val newResult = result() ?: return
        thisWith.value = newResult
    }

    private fun <T> postResultFromFirst(
        result: () -> Result<T>?, thisWith: MediatorLiveData<Result<T>>, changed: Result<*>
    ) {
        val newResult = result() ?: return
        thisWith.value = newResult
    }

    private fun <T> postResultFromSecond(
        result: () -> Result<T>?, thisWith: MediatorLiveData<Result<T>>, changed: Result<*>
    ) {
        val newResult = result() ?: return

        thisWith.value = newResult
    }

    /**
     * Success needs both sources to be successful. Either error wins over loading, and the error
     * carries no extra data (null third argument).
     */
    fun <T1, T2> zipRequestResults(
        source1: LiveData<RequestedResult<T1>>,
        source2: LiveData<Result<T2>>?
    ): LiveData<RequestedResult<Pair<T1?, T2?>>> {
        if (source2 == null) {
            // Without a second source, each result of source1 is mapped to a pair whose second
            // half is null.
            return LiveDataMapper2.map2(source1) { it to null }
        }

        // Read once when the mediator is built. Every result it later emits carries this code, or
        // 1 if source1 had no value at that moment.
        val requestCode = source1.value?.requestCode ?: 1

        val function = fun(): RequestedResult<Pair<T1?, T2?>>? {
            return when {
                // Case order sets the precedence. Example: source1 Loading and source2 Error gives
                // Error. Both Error gives source1's error.
                source1.value is RequestedResult.Success
                        && source2.value is Result.Success -> {
                    RequestedResult.Success(
                        Pair(source1.value?.valueOrNull(), source2.value?.valueOrNull()), requestCode
                    )
                }
                source1.value is RequestedResult.Error -> {
                    val error = (source1.value as RequestedResult.Error).error
                    RequestedResult.Error(error, requestCode, null)
                }
                source2.value is Result.Error -> {
                    val error = (source2.value as Result.Error).error
                    RequestedResult.Error(error, requestCode, null)
                }
                // Reached only when neither source is an error. Example: source1 Success and
                // source2 Loading gives Loading.
                source1.value is RequestedResult.Loading || source2.value is Result.Loading -> {
                    RequestedResult.Loading(requestCode)
                }
                else -> null
            }
        }

        // Each source's observer reruns the same function, so the outcome depends only on both
        // current values and not on which source fired.
        return MediatorLiveData<RequestedResult<Pair<T1?, T2?>>>().apply {
            addSource(source1) {
                postRequestResult(function, this, it)
            }

            addSource(source2) {
                postRequestResultFromSecond(function, this, it)
            }
        }
    }

    /**
     * Same precedence as zipRequestResults but for plain results, without request codes.
     */
    fun <T1, T2> zipResults(
        source1: LiveData<Result<T1>>,
        source2: LiveData<Result<T2>>?
    ): LiveData<Result<Pair<T1?, T2?>>> {
        if (source2 == null) {
            // Without a second source, each result of source1 is mapped to a pair whose second
            // half is null.
            return ResultLiveDataMapper.mapLiveData(source1) { it to null }
        }

        val function = fun(): Result<Pair<T1?, T2?>>? {
            return when {
                // valueOr(null) pulls the data out of each success. Per the KDoc below,
                // combineWithResultSource treats a missing flag value here as false.
                source1.value is Result.Success && source2.value is Result.Success -> {
                    Result.Success(Pair(
                            source1.value?.valueOr(null),
                            source2.value?.valueOr(null)))
                }
                source1.value is Result.Error -> {
                    val error = (source1.value as Result.Error).error
                    Result.Error(error)
                }
                source2.value is Result.Error -> {
                    val error = (source2.value as Result.Error).error
                    Result.Error(error)
                }
                // Example: source1 not yet emitted and source2 Success matches no case, so the
                // function returns null and nothing is emitted.
                source1.value is Result.Loading || source2.value is Result.Loading -> Result.Loading
                else -> {
                    null
                }
            }
        }

        return MediatorLiveData<Result<Pair<T1?, T2?>>>().apply {
            addSource(source1) { postResultFromFirst(function, this, it) }
            addSource(source2) { postResultFromSecond(function, this, it) }
        }
    }

    /**
     * Pairs a result with a Boolean result (e.g. a permission check): success once both succeed,
     * with a missing flag read as false; an error or loading of either passes through.
     */
    fun <T> combineWithResultSource(
        source: LiveData<Result<T>>,
        flagSource: LiveData<Result<Boolean>>
    ): LiveData<Result<Pair<T, Boolean>>> =
        ResultLiveDataMapper.mapLiveData(zipResults(source, flagSource)) { (data, flag) ->
            @Suppress("UNCHECKED_CAST")
            (data as T) to (flag == true)
        }
}
