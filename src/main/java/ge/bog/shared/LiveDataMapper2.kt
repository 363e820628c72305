package ge.bog.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**  Helper for operations on [LiveData] instances under [RequestResult]. */
internal object LiveDataMapper2 {

    /**
     * Maps the data of successful results of [source] with [mapFunction].
     *
     * Unlike [RequestResult.map], an exception thrown by [mapFunction] is turned into a [RequestResult.Error].
     */
    fun <T, R> map2(
        source: LiveData<RequestResult<T>>,
        mapFunction: (T) -> R,
    ): LiveData<RequestResult<R>> {
        // The mapping runs again for every value the source emits, and only while the result is
        // observed.
        return Transformations.map(source) { result -> mapResult(mapFunction, result) }
    }

    /** Mapper function for handling failure scenario and forwarding any kind of [RequestResult]. */
    private fun <T, R> mapResult(
        mapFunction: (T) -> R,
        requestResult: RequestResult<T>,
    ): RequestResult<R> {
        return when (requestResult) {
            is RequestResult.Success -> {
                // The catch is for Throwable, so errors as well as exceptions from mapFunction
                // become an Error with the same request code.
                try {
                    val result = mapFunction(requestResult.data)
                    RequestResult.Success(result, requestResult.requestCode)
                } catch (e: Throwable) {
                    RequestResult.Error(e, requestResult.requestCode, null)
                }
            }
            is RequestResult.Error -> RequestResult.Error(requestResult.error, requestResult.requestCode, null)
            is RequestResult.Loading -> RequestResult.Loading(requestCode = requestResult.requestCode)
        }
    }

}
