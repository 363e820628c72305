/*
 * Exposes a Scarlet Stream as an RxJava Flowable; because Stream is a Reactive Streams Publisher,
 * fromPublisher wraps it directly with backpressure.
 */
package network.stream

import io.reactivex.Flowable
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.Stream

class FlowableStreamAdapter<T> : StreamAdapter<T, Flowable<T>> {

    override fun adapt(stream: Stream<T>): Flowable<T> {
        return Flowable.fromPublisher(stream)
    }
}
