package usecase

import app.form.model.PaymentTemplateDetails
import app.templates.data.TemplatesRepository
import io.reactivex.Single

/**
 * Loads the details of a single payment template from the repository by its id.
 */
internal class TemplateUseCase(private val repository: TemplatesRepository) {

    fun getTemplate(templateId: Long): Single<PaymentTemplateDetails> {
        return repository.getTemplate(templateId)
    }
}
