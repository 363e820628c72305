/*
 * Exposes the ChatSession's observeUnread stream of Int counts as it is.
 */
package chat.usecases

import app.chat5.ChatSession
import io.reactivex.Observable

class ObserveUnreadCountUseCase(
    private val repository: ChatSession
) {
    fun observeUnreadCount(): Observable<Int> {
        return repository.observeUnread()
    }
}
