package chat.usecases

import app.chat4.ChatMessage
import chat.repository.ChatRepository
import r40.o

class ChatHistoryLoader(
    private val repository: ChatRepository
) {
    /**
     * Passes loadMore straight to the repository's loadHistory; no paging logic here.
     */
    fun loadChatHistory(loadMore: Boolean): o<List<ChatMessage>> {
        return repository.loadHistory(loadMore)
    }
}
