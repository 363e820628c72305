/*
 * Passes the given debit cards to the Google Pay gateway's filterCardsInWallet and returns the
 * CardData list it produces.
 */
package payments.debitcards.usecases

import account.model.DebitCard
import app.wallet.provisioning.GooglePayGateway
import provisioning.CardData
import io.reactivex.Single

class GetWalletCardsUseCase(
    private val googlePayClient: GooglePayGateway
) {

    /**
     * GetGooglePayDebitCardsUseCase uses this list to set each card's isAddedToWallet flag.
     */
    fun getWalletCards(cards: List<DebitCard>): Single<List<CardData>> =
        googlePayClient.filterCardsInWallet(cards)
}
