package app.messaging.adapter

import app.messaging.core.MessageAdapter
import app.fenvadex.getRawType
import java.lang.reflect.Type

class MessageAdapterFactory : MessageAdapter.AdapterFactory{
    override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {

        // Only String and ByteArray raw types are supported. Any other type fails here when the
        // adapter is requested.
        return when (getRawType(type)) {
            String::class.java -> TextMessageAdapter()
            ByteArray::class.java -> BinaryMessageAdapter()
            else -> throw IllegalArgumentException(
                "Type is not supported by this MessageAdapterFactory: $type")
        }
    }
}
