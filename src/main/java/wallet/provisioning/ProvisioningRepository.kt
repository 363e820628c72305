/*
 * Contract for getting Google Pay push provisioning objects under an SCA operation and for
 * checking Google Pay availability, both as Singles of nullable values.
 */
package wallet.provisioning

import app.banking.input.ViewMode
import app.statement.GooglePayQuery
import io.reactivex.Single
import signing.ScaOperation

interface ProvisioningRepository {
    fun provisionCard(scaOperation: ScaOperation, walletId: String?, hardwareId: String?, cardId: Long?): Single<GooglePayQuery.PushProvisioningObjects?>

    fun isGooglePayAvailable(googlePayWidgetLocation: ViewMode?): Single<Boolean?>
}
