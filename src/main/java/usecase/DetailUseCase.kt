package usecase

import app.form.model.PaymentResult
import app.remote.BatchUseCase
import app.templates.data.TemplatesRepository
import payment.catalog.PaymentRequest
import io.reactivex.Single

/**
 * Works as a BatchUseCase that turns a payment request into the repository's service details.
 */
internal class DetailUseCase(private val repository: TemplatesRepository) :
    BatchUseCase<PaymentRequest, PaymentResult>() {

    /**
     * The repository's Single is returned directly, with no error handling or mapping added here.
     */
    public override fun execute(t: PaymentRequest): Single<PaymentResult> {
        return repository.getServiceDetails(t)
    }
}
