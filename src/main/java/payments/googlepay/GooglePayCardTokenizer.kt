/*
 * Gets a wallet token for a card by delegating straight to the gateway.
 */
package payments.googlepay

import app.wallet.provisioning.GooglePayGateway
import provisioning.CardData
import io.reactivex.Single

class GooglePayCardTokenizer(private val googlePayClient: GooglePayGateway) {

    fun tokenizeCard(card: CardData): Single<String> = googlePayClient.getWalletCardToken(card)
}
