/*
 * Converts between Scarlet text messages and strings in both directions; reading a bytes message,
 * or any other non-text message, throws IllegalArgumentException.
 */
package app.messaging.adapter

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter

class TextMessageAdapter : MessageAdapter<String> {
    override fun fromMessage(message: Message): String {
        if (message !is Message.Text) {
            throw IllegalArgumentException("This Message Adapter only supports text Messages")
        }
        return message.value
    }

    override fun toMessage(data: String): Message {
        return Message.Text(data)
    }
}
