/*
 * Forwards an enable flag and account key to the repository's setCardNotificationsEnabled and
 * returns its Boolean result.
 */
package payments.debitcards.usecases

import card.service.CardRepository
import io.reactivex.Single

class SetAccountCardsEnabledUseCase(
    private val productsRepository: CardRepository
) {

    fun execute(enable: Boolean, accountKey: Long): Single<Boolean> =
        productsRepository.setCardNotificationsEnabled(enable, accountKey)
}
