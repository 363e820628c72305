package chat.usecases

import chat.repository.ChatRepository

class ChatEndUseCase(
    private val repository: ChatRepository
) {
    /**
     * Calls the repository's clearChat; this class adds no other steps.
     */
    fun endChat() {
        repository.clearChat()
    }
}
