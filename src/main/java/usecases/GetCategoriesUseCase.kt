/*
 * Exposes the repository's categories call, a Single emitting the list of push preferences,
 * unchanged.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository
import notification.PushPreference

class GetCategoriesUseCase(private val repository: MessageRepository) {
    fun execute(): Single<List<PushPreference>> =
        repository.getCategories()
}
