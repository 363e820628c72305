/*
 * Exposes a Scarlet Stream as an RxJava Observable by wrapping it as a Publisher; Observable
 * requests without bound, so there is no backpressure.
 */
package network.stream

import io.reactivex.Observable
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.Stream

class ObservableStreamAdapter<T> : StreamAdapter<T, Observable<T>> {

    override fun adapt(stream: Stream<T>): Observable<T> {
        return Observable.fromPublisher(stream)
    }
}
