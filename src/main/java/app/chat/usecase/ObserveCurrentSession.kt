package app.chat.usecase

import chat.ChatRepository
import chat.model.ChatSettings
import r40.w_2

/**
 * Exposes the repository's chat settings stream unchanged; no caching or mapping happens here.
 */
class ObserveCurrentSession(private val repository: ChatRepository) {
    fun getCurrentSession(): w_2<ChatSettings> {
        return repository.getChatSettings()
    }
}
