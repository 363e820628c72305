package chat.usecases

import chat.repository.ChatRepository
import r40.o

class ObserveOnlineStatusUseCase(
    private val repository: ChatRepository
) {
    fun observeOnlineStatus(): o<Boolean> {
        // Online status is taken from the repository's observeTyping stream.
        return repository.observeTyping()
    }
}
