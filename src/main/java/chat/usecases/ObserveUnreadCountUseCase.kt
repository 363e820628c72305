package chat.usecases

import chat.repository.ChatRepository
import r40.o

class ObserveUnreadCountUseCase(
    private val repository: ChatRepository
) {
    /**
     * Emits unread counts as Ints from the repository's observeUnread.
     */
    fun observeUnreadCount(): o<Int> {
        return repository.observeUnread()
    }
}
