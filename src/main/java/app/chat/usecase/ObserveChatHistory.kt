/*
 * Wraps repository.getOperators() as a Single of product banners and calls it again on every
 * property read.
 */
package app.chat.usecase

import chat.ChatRepository
import banners.ProductBanner
import io.reactivex.Single

class ObserveChatHistory(private val repository: ChatRepository) {
    val chatHistory: Single<List<ProductBanner>>
        get() = repository.getOperators()
}
