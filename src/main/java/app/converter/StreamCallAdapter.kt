package app.converter

import md.CallAdapter
import md.Stream

class StreamCallAdapter<T> : CallAdapter<T, Stream<T>> {

    /**
     * Identity adaptation: the stream is returned as is, with no threading or wrapping.
     */
    override fun adapt(stream: Stream<T>): Stream<T> {
        return stream
    }
}
