/*
 * Fetches the AccountDetails of one account key by delegating straight to the card repository,
 * with no mapping or error handling of its own.
 */
package payments.debitcards.usecases

import account.model.AccountDetails
import card.service.CardRepository
import io.reactivex.Single

class GetAccountDetailsUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(accountKey: Long): Single<AccountDetails> =
        productsRepository.getAccountDetails(accountKey)
}
