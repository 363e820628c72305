/*
 * Pairs every upstream item with the single value given at construction, so each emission carries
 * that same data as the pair's second element.
 */
package jy

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class PairWithData<T : Any, D : Any>(private val data: D) : ObservableTransformer<T, Pair<T, D>> {
    override fun apply(upstream: Observable<T>): ObservableSource<Pair<T, D>> = upstream.map { pairWithData(it) }

    private fun pairWithData(o: T) = o to data
}
