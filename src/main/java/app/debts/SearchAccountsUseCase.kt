/*
 * Looks up templates matching a search string through the repository's findTemplates, returning
 * the Single list unchanged.
 */
package app.debts

import app.payment.Template
import io.reactivex.Single
import templates.TemplateRepository

internal class SearchAccountsUseCase(
    private val repository: TemplateRepository
) {
    fun searchAccounts(searchString: String): Single<List<Template>> {
        return repository.findTemplates(searchString)
    }
}
