/*
 * Closes the chat by calling ChatSession.endChat.
 */
package chat.usecases

import app.chat5.ChatSession

class ChatCloseUseCase(
    private val repository: ChatSession
) {
    fun closeChat(logChatEnded: Boolean) {
        // The first argument is always true, and only logChatEnded comes from the caller.
        repository.endChat(true, logChatEnded)
    }
}
