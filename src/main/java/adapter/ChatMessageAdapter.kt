package adapter

import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import stomp.StompMessage
import java.lang.reflect.Type

/**
 * Turns the chat socket's text messages into STOMP frames and back.
 */
class ChatMessageAdapter : MessageAdapter<StompMessage> {

    override fun fromMessage(message: Message): StompMessage = when (message) {
        is Message.Text -> StompMessage.fromFrame(message.value)
        is Message.Bytes -> StompMessage.fromFrame(String(message.value, Charsets.UTF_8))
    }

    override fun toMessage(data: StompMessage): Message = Message.Text(data.toFrame())

    /**
     * Serves only StompMessage; any other type fails, so Scarlet tries its next factory.
     */
    class Factory : MessageAdapter.Factory {
        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
            if (type != StompMessage::class.java) {
                throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
            }
            return ChatMessageAdapter()
        }
    }
}
