package chat.usecases

import chat.repository.ChatRepository
import io.reactivex.Observable

class ObserveOnlineStatusUseCase(
    private val repository: ChatRepository
) {
    fun observeOnlineStatus(): Observable<Boolean> {
        // Online status is taken from the repository's observeTyping stream.
        return repository.observeTyping()
    }
}
