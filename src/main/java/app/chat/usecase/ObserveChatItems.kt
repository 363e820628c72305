/*
 * Passes through the repository's chats call, returning offer banners as a Single.
 */
package app.chat.usecase

import chat.ChatRepository
import banners.OfferBanner
import io.reactivex.Single

class ObserveChatItems(private val repository: ChatRepository) {
    fun getChatItems(): Single<List<OfferBanner>> {
        return repository.getChats()
    }
}
