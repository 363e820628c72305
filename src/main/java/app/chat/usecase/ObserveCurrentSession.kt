/*
 * Passes through the repository's chat settings call, returning one banner popup as a Single.
 */
package app.chat.usecase

import chat.ChatRepository
import bannermodel.BannerPopup
import io.reactivex.Single

class ObserveCurrentSession(private val repository: ChatRepository) {
    fun getCurrentSession(): Single<BannerPopup> {
        return repository.getChatSettings()
    }
}
