/*
 * Loads the CardDetails of a single card id straight from the card repository, unchanged.
 */
package payments.debitcards.usecases

import account.model.CardDetails
import card.service.CardRepository
import io.reactivex.Single

class GetCardInfoUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(cardId: Long): Single<CardDetails> =
        productsRepository.getCardDetails(cardId)
}
