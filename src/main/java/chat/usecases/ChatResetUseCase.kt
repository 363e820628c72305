/*
 * Resetting the chat calls ChatSession.reconnect, with no other steps.
 */
package chat.usecases

import app.chat5.ChatSession

class ChatResetUseCase(
    private val repository: ChatSession
) {
    fun resetChat() {
        repository.reconnect()
    }
}
