package app.chat.usecase

import chat.ChatRepository
import chat.model.Chat
import r40.w_2

/**
 * Passes the repository's chat list stream through as is, without filtering or sorting.
 */
class ObserveChatItems(private val repository: ChatRepository) {
    fun getChatItems(): w_2<List<Chat>> {
        return repository.getChats()
    }
}
