/*
 * Submits the given leading request through the repository and emits its operation result, so the
 * call sends data rather than reading an offer.
 */
package business.usecase

import app.business.offer.BusinessOfferLeadingRequest
import app.model.operation.OperationResult
import business.offers.BusinessOffersRepository
import io.reactivex.Single

class GetLeadingOfferUseCase(private val repository: BusinessOffersRepository) {
    fun getLeadingOffer(leadingRequest: BusinessOfferLeadingRequest): Single<OperationResult> =
        repository.submitLeadingRequest(leadingRequest)
}
