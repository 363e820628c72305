/*
 * Requests one page of templates from the repository, skipping skip items and taking take, with an
 * optional search filter passed through.
 */
package app.debts

import app.payment.Template
import io.reactivex.Single
import templates.TemplateRepository

internal class SearchPagedUseCase(
    private val repository: TemplateRepository
) {
    fun searchPaged(skip: Int, take: Int, searchString: String?): Single<List<Template>> {
        return repository.pageTemplates(skip, take, searchString)
    }
}
