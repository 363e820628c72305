/*
 * Returns ChatSession.loadHistory's stream of message lists, with the loadMore flag forwarded as
 * is.
 */
package chat.usecases

import app.chat4.ChatMessage
import app.chat5.ChatSession
import io.reactivex.Observable

class ChatHistoryLoader(
    private val repository: ChatSession
) {
    fun loadChatHistory(loadMore: Boolean): Observable<List<ChatMessage>> {
        return repository.loadHistory(loadMore)
    }
}
