/*
 * Picks a message adapter by the raw class that getRawType returns for the requested type: String
 * gets the text adapter, ByteArray the binary one, and any other type throws.
 */
package app.messaging.adapter

import com.tinder.scarlet.MessageAdapter
import app.fenvadex.getRawType
import java.lang.reflect.Type

class MessageAdapterFactory : MessageAdapter.Factory{
    override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {

        return when (type.getRawType()) {
            String::class.java -> TextMessageAdapter()
            ByteArray::class.java -> BinaryMessageAdapter()
            else -> throw IllegalArgumentException(
                "Type is not supported by this MessageAdapterFactory: $type")
        }
    }
}
