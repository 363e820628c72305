/*
 * Forwards a document key, template name and public flag to the repository's saveTemplate call,
 * returning its OperationResultCode, imported here under the alias OperationResult.
 */
package app.debts

import app.payment.OperationResultCode as OperationResult
import io.reactivex.Single
import templates.TemplateRepository

internal class GetTemplateByKeyUseCase(
    private val repository: TemplateRepository
) {
    fun getTemplateByKey(docKey: Long, templateName: String, templateIsPublic: Boolean): Single<OperationResult> =
        repository.saveTemplate(docKey, templateName, templateIsPublic)
}
