package chat.usecases

import chat.repository.ChatRepository

class ChatCloseUseCase(
    private val repository: ChatRepository
) {
    fun closeChat(logChatEnded: Boolean) {
        // Always passes true as the first endChat argument; only logging varies.
        repository.endChat(true, logChatEnded)
    }
}
