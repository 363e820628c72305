/*
 * Returns the AccountsWithTotals result of the repository's getCardSettings call, taking no input.
 */
package payments.debitcards.usecases

import account.model.AccountsWithTotals
import card.service.CardRepository
import io.reactivex.Single

class GetProductsSummaryUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(): Single<AccountsWithTotals> =
        productsRepository.getCardSettings()
}
