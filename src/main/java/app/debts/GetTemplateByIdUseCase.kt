/*
 * Loads one template by numeric id from the repository, returning the repository's Single of
 * OperationResult unchanged.
 */
package app.debts

import app.model.operation.OperationResult
import io.reactivex.Single
import templates.TemplateRepository

internal class GetTemplateByIdUseCase(
    private val repository: TemplateRepository
) {
    fun getTemplateById(templateId: Long): Single<OperationResult> {
        return repository.getTemplate(templateId)
    }
}
