package chat.usecases

import chat.repository.ChatRepository

class ChatResetUseCase(
    private val repository: ChatRepository
) {
    /**
     * Calls the repository's reconnect, not its resetChat method.
     */
    fun resetChat() {
        repository.reconnect()
    }
}
