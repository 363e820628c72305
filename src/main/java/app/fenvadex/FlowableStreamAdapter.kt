package app.fenvadex

import md.j_2
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

class FlowableStreamAdapter<T>(private val flowable: Flowable<T>) : j_2<T>, Publisher<T> {
    /**
     * Subscription is passed straight to the wrapped flowable, so nothing is buffered or
     * transformed here.
     */
    override fun b(subscriber: Subscriber<in T>) {
        flowable.b(subscriber)
    }
}
