package chat.usecases

import app.chat4.ChatEvent
import chat.repository.ChatRepository
import io.reactivex.Flowable

class ChatStateObserver(
    private val repository: ChatRepository
) {
    /**
     * Returns the repository's event stream as is, without filtering events.
     */
    fun observeChatState(): Flowable<ChatEvent> {
        return repository.observeEvents()
    }
}
