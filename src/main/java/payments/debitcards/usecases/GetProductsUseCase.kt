/*
 * Loads the list of Account entries from the repository's getCards call and returns it unchanged.
 */
package payments.debitcards.usecases

import account.model.Account
import card.service.CardRepository
import io.reactivex.Single

class GetProductsUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(): Single<List<Account>> =
        productsRepository.getCards()
}
