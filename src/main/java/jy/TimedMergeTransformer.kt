/*
 * Merges upstream with values from toMerge, but a toMerge value is emitted only after timeout
 * passes with no upstream emission. publish shares one upstream subscription between both
 * branches, and switchMap drops a pending value when toMerge emits again. With a timeout of 2s, if
 * toMerge emits A at 0s, an upstream item at 1s cancels A; otherwise A is emitted at 2s.
 */
package jy

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class TimedMergeTransformer<T: Any>(
    private val toMerge: Observable<T>,
    private val timeout: Long,
    private val unit: TimeUnit
) : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.publish { mergeWithSource(it) }

    private fun mergeWithSource(source: Observable<T>): ObservableSource<T> = Observable.merge(
        source,
        toMerge.switchMap { delayThenSource(it, source) }
    )

    private fun delayThenSource(it: T, src: Observable<T>) =
        Observable.just(it).delay(timeout, unit).takeUntil(src)
}
