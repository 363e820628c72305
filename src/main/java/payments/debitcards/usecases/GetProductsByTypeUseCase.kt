/*
 * Fetches a ProductSummary for one product type through the repository's getCardOffer.
 */
package payments.debitcards.usecases

import account.model.ProductSummary
import card.service.CardRepository
import io.reactivex.Single

class GetProductsByTypeUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(type: ProductSummary.ProductType): Single<ProductSummary> =
        productsRepository.getCardOffer(type)

    /**
     * Lets callers write useCase(type) instead of useCase.execute(type); both return the same
     * Single.
     */
    operator fun invoke(type: ProductSummary.ProductType): Single<ProductSummary> = execute(type)
}
