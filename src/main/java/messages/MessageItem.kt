package messages

/**
 * Empty is a singleton placeholder item carrying no message.
 */
sealed class MessageItem {
    class Message(val message: ChatMessage) : MessageItem()
    object Empty : MessageItem()
}
