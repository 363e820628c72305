package chat.usecases

import app.chat4.SessionEvent
import chat.repository.ChatRepository
import r40.o

class ObserveQueueUseCase(
    private val repository: ChatRepository
) {
    /**
     * Queue updates arrive as SessionEvent values from observeSessionEvents.
     */
    fun observeQueue(): o<SessionEvent> {
        return repository.observeSessionEvents()
    }
}
