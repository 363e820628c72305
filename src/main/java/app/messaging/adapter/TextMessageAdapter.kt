package app.messaging.adapter

import app.messaging.core.Message
import app.messaging.core.MessageAdapter

class TextMessageAdapter : MessageAdapter<String> {
    override fun decode(message: Message): String {
        // Any message that is not a TextMessage throws. Binary data is never decoded as text.
        if (message !is Message.TextMessage) {
            throw IllegalArgumentException("This Message Adapter only supports text Messages")
        }
        return message.text
    }

    override fun encode(data: String): Message {
        return Message.TextMessage(text = data)
    }
}
