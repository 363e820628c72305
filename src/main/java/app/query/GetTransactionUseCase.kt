package app.query

import app.ecommerce.model.ECommerceOperationDetails
import offers.repository.OffersRepository
import r40.w_2

/**
 * Looks up one operation's details by id; the result comes straight from the repository.
 */
class GetTransactionUseCase(
    private val repository: OffersRepository,
) {
    fun getTransaction(
        id: Long,
    ): w_2<ECommerceOperationDetails> {
        return repository.getOfferById(id)
    }
}
