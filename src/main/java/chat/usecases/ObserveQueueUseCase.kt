package chat.usecases

import app.chat4.SessionEvent
import chat.repository.ChatRepository
import io.reactivex.Observable

class ObserveQueueUseCase(
    private val repository: ChatRepository
) {
    /**
     * Queue updates arrive as SessionEvent values from observeSessionEvents.
     */
    fun observeQueue(): Observable<SessionEvent> {
        return repository.observeSessionEvents()
    }
}
