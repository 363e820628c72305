package payments.googlepay

import app.wallet.provisioning.GooglePayGateway
import provisioning.WalletInfo
import r40.w_2

class GooglePayReadinessChecker(private val googlePayClient: GooglePayGateway) {

    /**
     * Passes the gateway's wallet info through unchanged.
     */
    fun checkReadiness(): w_2<WalletInfo> = googlePayClient.getActiveWalletInfo()
}
