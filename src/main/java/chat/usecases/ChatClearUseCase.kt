/*
 * Clearing the chat here means calling disconnect on the injected ChatSession, and nothing else.
 */
package chat.usecases

import app.chat5.ChatSession

class ChatClearUseCase(
    private val repository: ChatSession
) {
    fun clearChat() {
        repository.disconnect()
    }
}
