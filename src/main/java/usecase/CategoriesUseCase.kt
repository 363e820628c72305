/*
 * Returns the repository's template list as a Single of template details, with no changes.
 */
package usecase

import app.form.model.PaymentTemplateDetails
import app.templates.data.TemplatesRepository
import io.reactivex.Single

internal class CategoriesUseCase(private val repository: TemplatesRepository) {
    fun getCategories(): Single<List<PaymentTemplateDetails>> {
        return repository.getTemplates()
    }
}
