/*
 * Returns the ChatSession's observeSessionEvents stream of SessionEvent as the queue stream,
 * unchanged.
 */
package chat.usecases

import app.chat4.SessionEvent
import app.chat5.ChatSession
import io.reactivex.Observable

class ObserveQueueUseCase(
    private val repository: ChatSession
) {
    fun observeQueue(): Observable<SessionEvent> {
        return repository.observeSessionEvents()
    }
}
