/*
 * Forwards the paging and search arguments to the repository's getMessages unchanged; each may be
 * null, and this class passes nulls through as given.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository
import notification.PublicMessage

class SearchMessagesUseCase(private val repository: MessageRepository) {
    fun execute(
        skip: Int?,
        take: Int?,
        search: String?,
        lastMessageId: Long?
    ): Single<List<PublicMessage>> =
        repository.getMessages(skip, take, search, lastMessageId)
}
