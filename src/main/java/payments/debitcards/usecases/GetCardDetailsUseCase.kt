/*
 * Orders a card by id, pan2 and cardLast4 through the repository without any SCA step, returning
 * the plain OperationResult Single as the repository gives it.
 */
package payments.debitcards.usecases

import account.model.OperationResult
import card.service.CardRepository
import io.reactivex.Single

class GetCardDetailsUseCase(
    private val repository: CardRepository
) {

    fun execute(
        cardId: Long,
        pan2: String,
        cardLast4: String
    ): Single<OperationResult> =
        repository.orderCard(cardId, pan2, cardLast4)
}
