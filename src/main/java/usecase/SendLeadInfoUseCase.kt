package usecase

import app.business.offer.BusinessOfferLeadingRequest
import app.model.operation.OperationResult
import business.offers.BusinessOffersRepository
import io.reactivex.Single

class SendLeadInfoUseCase(private val repository: BusinessOffersRepository) {
    /**
     * Sends the lead request (the offer and the contact details the user confirmed) to the bank.
     */
    operator fun invoke(request: BusinessOfferLeadingRequest): Single<OperationResult> =
        repository.submitLeadingRequest(request)
}
