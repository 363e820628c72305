package app.fragments

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/**
 * Merges the upstream with [toMergeDebounced] and maps the latest item through [mapper].
 *
 * Items from the upstream are mapped right away. Items from [toMergeDebounced] are passed on
 * after [timeout] milliseconds unless a newer one arrives or [stopper] emits first.
 * Each emission of [stopper] also cancels the mapping in progress.
 *
 * @param T upstream item type
 * @param R downstream type
 */

internal class DebounceUntilStopTransformer<T: Any, R>(
    private val stopper: Observable<*>,
    private val toMergeDebounced: Observable<T>,
    private val timeout: Long,
    private val mapper: Function<T, ObservableSource<R>>
) : ObservableTransformer<T, R> {

    companion object {
        /**
         * A private marker object, so a stop can never be confused with a real item of type T.
         */
        private val STOP_SIGNAL = Any()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply( upstream: Observable<T>): ObservableSource<R> {

        // Upstream items go through at once, debounced items only after the timeout, and each
        // stopper emission becomes STOP_SIGNAL.
        return Observable.merge(
            upstream,
            toMergeDebounced.switchMap { item ->
                Observable.just(item)
                    .delay(timeout, TimeUnit.MILLISECONDS)
                    .takeUntil(stopper)  // cancel timer when stopper emits
            },
            stopper.map { STOP_SIGNAL }
        ).switchMap {
            // Switching to the newest item drops any mapping still running, and a stop maps to
            // nothing, leaving the stream idle until the next item.
            if (it == STOP_SIGNAL) Observable.empty<R>() else Observable.just(it as T).flatMap(mapper)
        }
    }
}
