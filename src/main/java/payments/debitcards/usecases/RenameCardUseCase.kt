/*
 * Sends a new name for a card id to the repository and returns its String result.
 */
package payments.debitcards.usecases

import card.service.CardRepository
import io.reactivex.Single

class RenameCardUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(cardId: Long, name: String): Single<String> =
        productsRepository.renameCard(cardId, name)
}
