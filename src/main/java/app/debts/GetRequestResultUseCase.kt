/*
 * Fetches the debt-check result for a request id from the repository's request-details call;
 * DebtTemplatesUseCase polls it.
 */
package app.debts

import app.payment.TemplateDebtCheckResult
import io.reactivex.Single
import templates.TemplateRepository

internal class GetRequestResultUseCase(
    private val repository: TemplateRepository
) {
    fun getRequestResult(requestId: String): Single<TemplateDebtCheckResult> = repository.getRequestDetails(requestId)
}
