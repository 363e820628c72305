package jy

import java.util.concurrent.TimeUnit
import r40.Observable
import r40.ObservableSource
import r40.ObservableTransformer

/**
 * Emits upstream items and, for each toMerge item, emits it after the timeout unless upstream
 * emits first.
 */
class TimedMergeTransformer<T: Any>(
    private val toMerge: Observable<T>,
    private val timeout: Long,
    private val unit: TimeUnit
) : ObservableTransformer<T, T> {
    /**
     * publish shares one upstream subscription between the merge and the cancelling source.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.publish { mergeWithSource(it) }

    private fun mergeWithSource(source: Observable<T>): ObservableSource<T> = Observable.merge(
        source,
        toMerge.o0 { delayThenSource(it, source) }
    )

    /**
     * The delayed item is dropped if src emits before the timer ends.
     */
    private fun delayThenSource(it: T, src: Observable<T>) =
        Observable.just(it).m(timeout, unit).s0(src)
}
