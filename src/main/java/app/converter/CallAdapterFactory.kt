package app.converter

import app.fenvadex.getRawType
import java.lang.reflect.Type
import md.CallAdapter
import md.Stream

class CallAdapterFactory : CallAdapter.Factory {

    override fun create(type: Type): CallAdapter<*, *> {
        // Only raw Stream return types are accepted; any other type fails fast here instead of at
        // call time.
        if (type.getRawType() != Stream::class.java) {
            throw IllegalArgumentException("$type is not supported.")
        }

        return StreamCallAdapter<Any>()
    }
}
