package network.stream

import io.reactivex.Flowable
import streaming.CallAdapter
import streaming.Stream

class FlowableStreamAdapter<T> : CallAdapter<T, Flowable<T>> {

    /**
     * Wraps the stream as a Flowable, so the stream's own backpressure handling is kept.
     */
    override fun adapt(stream: Stream<T>): Flowable<T> {
        return Flowable.fromPublisher(stream)
    }
}
