/*
 * Passes a request id to the repository's request-status call and returns its Single unchanged.
 */
package app.debts

import io.reactivex.Single
import templates.TemplateRepository

internal class GetDebtRequestUseCase(
    private val repository: TemplateRepository
) {
    fun getDebtRequest(requestId: String): Single<String> = repository.getRequestStatus(requestId)
}
