package app.chat.usecase

import chat.ChatRepository
import chat.model.Operator
import r40.w_2

/**
 * A getter, so every read asks the repository again instead of holding one stream.
 */
class ObserveChatHistory(private val repository: ChatRepository) {
    val chatHistory: w_2<List<Operator>>
        get() = repository.getOperators()
}
