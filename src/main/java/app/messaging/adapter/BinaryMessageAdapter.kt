package app.messaging.adapter

import app.messaging.core.Message
import app.messaging.core.MessageAdapter

class BinaryMessageAdapter : MessageAdapter<ByteArray> {
    override fun decode(message: Message): ByteArray {
        // Any message that is not a BinaryMessage throws. No conversion from text is attempted.
        if (message !is Message.BinaryMessage) {
            throw IllegalArgumentException("This Message Adapter only supports bytes Messages")
        }
        return message.data
    }

    override fun encode(data: ByteArray): Message {
        return Message.BinaryMessage(data = data)
    }
}
