/*
 * Ending the chat calls ChatSession.clearChat and nothing else.
 */
package chat.usecases

import app.chat5.ChatSession

class ChatEndUseCase(
    private val repository: ChatSession
) {
    fun endChat() {
        repository.clearChat()
    }
}
