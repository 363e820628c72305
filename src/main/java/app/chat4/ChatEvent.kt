package app.chat4

/**
 * A change to the conversation's message list.
 */
sealed class ChatEvent {
    abstract val message: ChatMessage

    data class Added(override val message: ChatMessage) : ChatEvent()
    data class Updated(override val message: ChatMessage) : ChatEvent()
    data class Removed(override val message: ChatMessage) : ChatEvent()
}
