package usecase

import app.form.model.PaymentForm
import app.templates.data.TemplatesRepository
import io.reactivex.Single

/**
 * Loads the payment form for one service id from the repository.
 */
internal class ServiceUseCase(private val repository: TemplatesRepository) {
    fun getService(serviceId: Int): Single<PaymentForm> = repository.getService(serviceId)
}
