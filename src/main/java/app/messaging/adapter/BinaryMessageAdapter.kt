/*
 * Converts between Scarlet binary messages and byte arrays in both directions; reading a message
 * that is not bytes, such as text, throws IllegalArgumentException.
 */
package app.messaging.adapter

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter

class BinaryMessageAdapter : MessageAdapter<ByteArray> {
    override fun fromMessage(message: Message): ByteArray {
        if (message !is Message.Bytes) {
            throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
        }
        return message.value
    }

    override fun toMessage(data: ByteArray): Message {
        return Message.Bytes(data)
    }
}
