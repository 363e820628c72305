package usecase

import app.templates.data.TemplatesRepository
import payment.catalog.SearchedCategory
import io.reactivex.Single

/**
 * Searches the repository by a filter string and returns the matching categories.
 */
internal class SearchUseCase(private val repository: TemplatesRepository) {

    fun search(filter: String): Single<List<SearchedCategory>> {
        return repository.searchTemplates(filter)
    }
}
