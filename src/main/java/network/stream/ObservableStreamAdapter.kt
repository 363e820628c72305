package network.stream

import io.reactivex.Observable
import streaming.CallAdapter
import streaming.Stream

class ObservableStreamAdapter<T> : CallAdapter<T, Observable<T>> {

    /**
     * Wraps the stream as an Observable, which ignores backpressure from the stream.
     */
    override fun adapt(stream: Stream<T>): Observable<T> {
        return Observable.fromPublisher(stream)
    }
}
