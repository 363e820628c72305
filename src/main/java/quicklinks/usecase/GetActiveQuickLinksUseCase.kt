package quicklinks.usecase

import home.quicklinks.QuickLinksRepository
import io.reactivex.Single
import quicklinks.model.ActiveQuickLink

/**
 * Loads the quick links the user pinned to the dashboard.
 */
class GetActiveQuickLinksUseCase(private val repository: QuickLinksRepository) {
    fun execute(): Single<List<ActiveQuickLink>> = repository.loadQuickLinks()
}
