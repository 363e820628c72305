package ge.bog.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map

/**
 * Utility class for mapping LiveData objects to
 * types, acceptable by the view's generic flow.
 */
object LiveDataMapper {

    /**
     * Maps the data of a [LiveData] of [ViewResult]s.
     *
     * @param mapFunction Mapping function. Exceptions thrown from this
     *        function are caught and turned into a
     *        [ViewResult.Error].
     */
    fun <T, R> mapLiveData(source: LiveData<ViewResult<T>>, mapFunction: (T) -> R): LiveData<ViewResult<R>> {
        // The mapping runs on the main thread whenever the source emits, so mapFunction should
        // stay cheap.
        return map(source) { result -> mapResult(mapFunction, result)}
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun <T, R> mapResult(mapFunction: (T) -> R, result: ViewResult<T>): ViewResult<R> {
        // Every ViewResult subtype must be listed here for the when to stay exhaustive.
        return when (result) {
            ViewResult.Loading ->
                /*
                 * Loading carries no data, so it is passed on as it is.
                 */
                ViewResult.Loading
            is ViewResult.Error ->
                /*
                 * Only the error itself is carried over
                 * into a new error result.
                 */
                ViewResult.Error(result.error)
            is ViewResult.Success ->
                try {
                    // Any Throwable from mapFunction, Errors included, becomes an Error result
                    // rather than reaching the observer.
                    ViewResult.Success(mapFunction(result.data))
                } catch (any: Throwable) {
                    ViewResult.Error(any)
                }

        }
    }

}
