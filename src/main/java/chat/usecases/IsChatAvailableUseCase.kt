package chat.usecases

import chat.repository.ChatRepository

class IsChatAvailableUseCase(
    private val repository: ChatRepository
) {
    /**
     * Availability here means only that the repository reports being connected.
     */
    fun isAvailable(): Boolean {
        return repository.isConnected()
    }
}
