package chat.usecases

import chat.repository.ChatRepository

class DisconnectUseCase(
    private val repository: ChatRepository
) {
    /**
     * Calls the repository's resetChat, not its disconnect method.
     */
    fun disconnect() {
        repository.resetChat()
    }
}
