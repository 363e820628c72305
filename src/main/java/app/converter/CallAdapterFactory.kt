/*
 * Scarlet stream-adapter factory that accepts only types whose raw type is Stream, rejecting any
 * other with IllegalArgumentException, and returns a pass-through StreamCallAdapter.
 */
package app.converter

import app.fenvadex.getRawType
import java.lang.reflect.Type
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.Stream

class CallAdapterFactory : StreamAdapter.Factory {

    override fun create(type: Type): StreamAdapter<Any, Any> {
        if (type.getRawType() != Stream::class.java) {
            throw IllegalArgumentException("$type is not supported.")
        }

        return StreamCallAdapter<Any>()
    }
}
