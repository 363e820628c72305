package app.fenvadex

import com.tinder.scarlet.Stream
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class FlowableStreamAdapter<T>(private val flowable: Flowable<T>) : Stream<T>, Publisher<T> {
    /**
     * Subscription is passed straight to the wrapped flowable, so nothing is buffered or
     * transformed here.
     */
    override fun subscribe(subscriber: Subscriber<in T>) {
        flowable.subscribe(subscriber)
    }
}
