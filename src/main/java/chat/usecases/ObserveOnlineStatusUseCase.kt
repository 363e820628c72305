/*
 * Returns the ChatSession's observeTyping Boolean stream as the online-status stream, with no
 * mapping.
 */
package chat.usecases

import app.chat5.ChatSession
import io.reactivex.Observable

class ObserveOnlineStatusUseCase(
    private val repository: ChatSession
) {
    fun observeOnlineStatus(): Observable<Boolean> {
        return repository.observeTyping()
    }
}
