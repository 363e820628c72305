/*
 * Passes a document key, optional product group and debit flag, plus template name and public
 * flag, to the repository's createDocument call. Nulls are forwarded as given, and the result code
 * is returned unchanged.
 */
package app.debts

import app.payment.OperationResultCode as OperationResult
import io.reactivex.Single
import templates.TemplateRepository

internal class GetTemplateByProductGroupUseCase(
    private val repository: TemplateRepository
) {
    fun getTemplateByProductGroup(
        docKey: Long,
        prodGroup: String?,
        isDebit: Boolean?,
        templateName: String,
        templateIsPublic: Boolean
    ): Single<OperationResult> = repository.createDocument(docKey, prodGroup, isDebit, templateName, templateIsPublic)
}
