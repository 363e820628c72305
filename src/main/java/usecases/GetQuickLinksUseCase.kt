package usecases

import home.quicklinks.QuickLinksRepository
import io.reactivex.Single
import quicklinks.model.QuickLinkCategory

/**
 * Loads every quick link the user can pick, grouped by category, with the pinned ones checked.
 */
class GetQuickLinksUseCase(private val repository: QuickLinksRepository) {
    operator fun invoke(): Single<List<QuickLinkCategory>> = repository.loadCategories()
}
