/*
 * Sealed variants for a message, an update, a delete, a delete by id, and an empty object.
 */
package messages

sealed class MessageItem {
    class Message(val message: ChatMessage) : MessageItem()
    class Update(val message: ChatMessage) : MessageItem()
    class Delete(val message: ChatMessage) : MessageItem()
    class DeleteById(val id: String) : MessageItem()
    object Empty : MessageItem()
}
