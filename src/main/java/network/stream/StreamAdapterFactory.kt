/*
 * Tells Scarlet which adapter to use for a return type by checking its raw class, which must be
 * Flowable or Observable.
 */
package network.stream

import app.fenvadex.getRawType
import java.lang.reflect.Type
import io.reactivex.Flowable
import io.reactivex.Observable
import com.tinder.scarlet.StreamAdapter

class StreamAdapterFactory : StreamAdapter.Factory {

    /**
     * Type arguments are ignored: Flowable<String> and Flowable<Int> both get a
     * FlowableStreamAdapter<Any>, and any other raw type throws IllegalArgumentException.
     */
    override fun create(type: Type): StreamAdapter<Any, Any> =
        when (type.getRawType()) {
            Flowable::class.java -> FlowableStreamAdapter<Any>()
            Observable::class.java -> ObservableStreamAdapter<Any>()
            else -> throw IllegalArgumentException("$type is not supported by this StreamAdapterFactory")
        }
}
