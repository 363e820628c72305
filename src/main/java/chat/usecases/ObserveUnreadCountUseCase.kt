package chat.usecases

import chat.repository.ChatRepository
import io.reactivex.Observable

class ObserveUnreadCountUseCase(
    private val repository: ChatRepository
) {
    /**
     * Emits unread counts as Ints from the repository's observeUnread.
     */
    fun observeUnreadCount(): Observable<Int> {
        return repository.observeUnread()
    }
}
