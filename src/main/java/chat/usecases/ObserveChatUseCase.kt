package chat.usecases

import app.chat4.SessionState
import app.chat5.ChatSession
import io.reactivex.Observable

class ObserveChatUseCase(
    private val repository: ChatSession
) {
    /**
     * Emits chat sessions unchanged from the repository's observeSession.
     */
    fun observeChat(): Observable<SessionState> {
        return repository.observeSession()
    }
}
