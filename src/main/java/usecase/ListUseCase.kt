package usecase

import app.templates.data.TemplatesRepository
import payment.catalog.Category
import io.reactivex.Single

/**
 * Returns the repository's list of top-level categories as a Single.
 */
internal class ListUseCase(private val repository: TemplatesRepository) {

    fun getList(): Single<List<Category.TopCategory>> {
        return repository.getCategoryList()
    }
}
