package app.chat.usecase

import chat.ChatRepository
import chat.model.ChatSettings
import io.reactivex.Single

/**
 * Exposes the repository's chat settings stream unchanged; no caching or mapping happens here.
 */
class ObserveCurrentSession(private val repository: ChatRepository) {
    fun getCurrentSession(): Single<ChatSettings> {
        return repository.getChatSettings()
    }
}
