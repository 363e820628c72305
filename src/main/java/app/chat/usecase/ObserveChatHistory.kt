package app.chat.usecase

import chat.ChatRepository
import chat.model.Operator
import io.reactivex.Single

/**
 * A getter, so every read asks the repository again instead of holding one stream.
 */
class ObserveChatHistory(private val repository: ChatRepository) {
    val chatHistory: Single<List<Operator>>
        get() = repository.getOperators()
}
