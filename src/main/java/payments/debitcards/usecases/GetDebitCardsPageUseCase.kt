/*
 * Returns one page of DebitCard entries by forwarding skip and take unchanged to the repository's
 * getCardOperationsPage.
 */
package payments.debitcards.usecases

import account.model.DebitCard
import card.service.CardRepository
import io.reactivex.Single

class GetDebitCardsPageUseCase(
    private val productsRepository: CardRepository
) {

    /**
     * No bounds are checked here, so negative or zero values reach the repository as given.
     */
    fun execute(skip: Int, take: Int): Single<List<DebitCard>> =
        productsRepository.getCardOperationsPage(skip, take)
}
