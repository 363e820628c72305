/*
 * Combines a page of debit cards with wallet state: it loads the page, asks the wallet use case
 * about those cards, then pairs each card with a flag. The steps are chained through flatMap and
 * map, so the wallet query starts only after the page arrives, and an error in either stage ends
 * the returned Single.
 */
package payments.debitcards.usecases

import account.model.DebitCard
import provisioning.CardData
import io.reactivex.Single

class GetGooglePayDebitCardsUseCase(
    private val getDebitCardsForGooglePayUseCase: GetDebitCardsPageUseCase,
    private val getWalletCardsUseCase: GetWalletCardsUseCase
) {
    /**
     * Keeps the fetched page in scope so the wallet answer is matched back against the very cards
     * that were queried.
     */
    private fun fetchWalletCards(cards: List<DebitCard>): Single<List<GooglePayDebitCard>> =
        getWalletCardsUseCase
            .getWalletCards(cards)
            .map { walletCards -> buildGooglePayDebitCards(cards, walletCards) }

    // Marks each card that is already present in the wallet
    private fun buildGooglePayDebitCards(
        cards: List<DebitCard>,
        walletCards: List<CardData>
    ): List<GooglePayDebitCard> = cards.map { GooglePayDebitCard(it, walletCards.contains(it)) }

    /**
     * The result holds one GooglePayDebitCard per fetched card, in page order; an empty page still
     * triggers the wallet query and yields an empty list.
     */
    fun getGooglePayDebitCards(skip: Int, take: Int): Single<List<GooglePayDebitCard>> =
        getDebitCardsForGooglePayUseCase.execute(skip, take)
            .flatMap { cards -> fetchWalletCards(cards) }
}
