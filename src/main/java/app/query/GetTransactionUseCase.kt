/*
 * Looks up one e-commerce operation's details by numeric id through the repository's getOfferById,
 * passing the result through unchanged.
 */
package app.query

import app.ecommerce.model.ECommerceOperationDetails
import offers.repository.OffersRepository
import io.reactivex.Single

class GetTransactionUseCase(
    private val repository: OffersRepository,
) {
    fun getTransaction(
        id: Long,
    ): Single<ECommerceOperationDetails> {
        return repository.getOfferById(id)
    }
}
