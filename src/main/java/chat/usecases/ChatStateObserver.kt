package chat.usecases

import app.chat4.ChatEvent
import chat.repository.ChatRepository
import r40.h_2

class ChatStateObserver(
    private val repository: ChatRepository
) {
    /**
     * Returns the repository's event stream as is, without filtering events.
     */
    fun observeChatState(): h_2<ChatEvent> {
        return repository.observeEvents()
    }
}
