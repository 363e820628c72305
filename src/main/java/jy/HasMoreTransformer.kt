/*
 * Wraps each upstream item in HasMoreData and flags more when the item's count reaches take. With
 * take 20, a count of 20 gives true and a count of 19 gives false.
 */
package jy

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class HasMoreTransformer<T: Any>(private val take: Int, private val count: (T) -> Int) : ObservableTransformer<T, HasMoreData<T>> {

    override fun apply(upstream: Observable<T>): ObservableSource<HasMoreData<T>> = upstream.map { it.toHasMore() }

    private fun T.toHasMore() = HasMoreData(
        data = this,
        hasMore = take <= count(this)
    )
}
