/*
 * Lists the DebitCard entries tied to one account key via the repository's getCardOperations, with
 * no paging.
 */
package payments.debitcards.usecases

import account.model.DebitCard
import card.service.CardRepository
import io.reactivex.Single

class GetDebitCardsUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(accountKey: Long): Single<List<DebitCard>> =
        productsRepository.getCardOperations(accountKey)
}
