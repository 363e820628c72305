/*
 * Identity Scarlet stream adapter: adapt returns the incoming Stream unchanged.
 */
package app.converter

import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.Stream

class StreamCallAdapter<T> : StreamAdapter<T, Stream<T>> {

    override fun adapt(stream: Stream<T>): Stream<T> {
        return stream
    }
}
