package usecase

import app.remote.BatchUseCase
import app.templates.data.TemplatesRepository
import payment.catalog.ActionResult
import payment.catalog.PaymentCommissionRequest
import io.reactivex.Single

/**
 * Works as a BatchUseCase that passes a commission request to the repository's
 * deleteOrCreateTemplate.
 */
internal class ExecuteUseCase(private val repository: TemplatesRepository) :
    BatchUseCase<PaymentCommissionRequest, ActionResult>() {

    /**
     * No branching happens here, and the request reaches the repository unchanged.
     */
    public override fun execute(request: PaymentCommissionRequest): Single<ActionResult> {
        return repository.deleteOrCreateTemplate(request)
    }
}
