/*
 * Exposes the repository's template types as payment top categories, passing the Single through
 * unchanged.
 */
package app.debts

import app.payment.PaymentTopCategory
import io.reactivex.Single
import templates.TemplateRepository

internal class GetDocumentTypesUseCase(
    private val repository: TemplateRepository
) {
    fun getDocumentTypes(): Single<List<PaymentTopCategory>> = repository.getTemplateTypes()
}
