package chat.usecases

import chat.model.ChatSession
import chat.repository.ChatRepository
import r40.o

class ObserveChatUseCase(
    private val repository: ChatRepository
) {
    /**
     * Emits chat sessions unchanged from the repository's observeChatSession.
     */
    fun observeChat(): o<ChatSession> {
        return repository.observeChatSession()
    }
}
