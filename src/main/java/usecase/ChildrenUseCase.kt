/*
 * Loads the categories and services under a parent from the repository, passing a null parent id
 * and the flatten flag through as given.
 */
package usecase

import app.templates.data.TemplatesRepository
import payment.catalog.CategoriesAndServices
import io.reactivex.Single

internal class ChildrenUseCase(private val repository: TemplatesRepository) {

    fun getChildren(parentId: Int?, shouldFlatten: Boolean): Single<CategoriesAndServices> {
        return repository.getCategories(parentId, shouldFlatten)
    }
}
