package usecases

import app.model.operation.OperationResult
import home.quicklinks.QuickLinksRepository
import io.reactivex.Single

/**
 * Saves the picked quick links, given by their names in the order they are to be shown.
 */
class SaveQuickLinksUseCase(private val repository: QuickLinksRepository) {
    operator fun invoke(quickLinkKeys: List<String>): Single<OperationResult> =
        repository.loadQuickLinksByKeys(quickLinkKeys)
}
