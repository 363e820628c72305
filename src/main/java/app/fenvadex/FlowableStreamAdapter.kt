/*
 * Exposes one RxJava Flowable as both a Scarlet Stream and a Reactive Streams Publisher, each
 * delegating subscriptions to it.
 */
package app.fenvadex

import com.tinder.scarlet.Stream
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class FlowableStreamAdapter<T>(private val flowable: Flowable<T>) : Stream<T>, Publisher<T> {
    override fun subscribe(subscriber: Subscriber<in T>) {
        flowable.subscribe(subscriber)
    }

    /** Starts the wrapped flowable, handing each event to [observer]. */
    override fun start(observer: Stream.Observer<in T>): Stream.Disposable {
        // Each start call opens its own subscription to the flowable; the returned Disposable
        // cancels only that one.
        val disposable = flowable.subscribe(observer::onNext, observer::onError, observer::onComplete)
        return object : Stream.Disposable {
            override fun dispose() = disposable.dispose()

            override fun isDisposed(): Boolean = disposable.isDisposed
        }
    }
}
