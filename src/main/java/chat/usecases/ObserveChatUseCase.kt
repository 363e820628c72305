package chat.usecases

import chat.model.ChatSession
import chat.repository.ChatRepository
import io.reactivex.Observable

class ObserveChatUseCase(
    private val repository: ChatRepository
) {
    /**
     * Emits chat sessions unchanged from the repository's observeChatSession.
     */
    fun observeChat(): Observable<ChatSession> {
        return repository.observeChatSession()
    }
}
