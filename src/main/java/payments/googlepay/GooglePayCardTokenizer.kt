package payments.googlepay

import app.wallet.provisioning.GooglePayGateway
import provisioning.CardData
import r40.w_2

class GooglePayCardTokenizer(private val googlePayClient: GooglePayGateway) {

    /**
     * Result type comes straight from the gateway, with no extra mapping.
     */
    fun tokenizeCard(card: CardData): w_2<String> = googlePayClient.getWalletCardToken(card)
}
