/*
 * Fetches the active wallet's info from the gateway, returning its Single as is.
 */
package payments.googlepay

import app.wallet.provisioning.GooglePayGateway
import provisioning.WalletInfo
import io.reactivex.Single

class GooglePayReadinessChecker(private val googlePayClient: GooglePayGateway) {

    fun checkReadiness(): Single<WalletInfo> = googlePayClient.getActiveWalletInfo()
}
