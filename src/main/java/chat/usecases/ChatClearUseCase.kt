package chat.usecases

import chat.repository.ChatRepository

class ChatClearUseCase(
    private val repository: ChatRepository
) {
    /**
     * Calls the repository's disconnect, not its clearChat method.
     */
    fun clearChat() {
        repository.disconnect()
    }
}
