package chat.usecases

import chat.repository.ChatRepository

/**
 * Holds a repository reference only; it exposes no methods or state.
 */
class ChatRepositoryHolder(
    private val repository: ChatRepository
)
