package app.chat4

/**
 * Whether the other side is typing; while it is, [TypingStarted.message] is the typing
 * indicator to show.
 */
sealed class SessionState {
    data class TypingStarted(val message: ChatMessage) : SessionState()
    object TypingStopped : SessionState()
}
