/*
 * Exposes ChatSession.observeEvents as a Flowable of ChatEvent, returned without added operators.
 */
package chat.usecases

import app.chat4.ChatEvent
import app.chat5.ChatSession
import io.reactivex.Flowable

class ChatStateObserver(
    private val repository: ChatSession
) {
    fun observeChatState(): Flowable<ChatEvent> {
        return repository.observeEvents()
    }
}
