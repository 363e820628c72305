package wallet.provisioning

import app.banking.input.ViewMode
import app.statement.GooglePayQuery
import r40.w_2
import signing.ScaOperation

interface ProvisioningRepository {
    /**
     * All identifiers may be null; the result is null when the response holds no provisioning
     * objects.
     */
    fun provisionCard(scaOperation: ScaOperation, walletId: String?, hardwareId: String?, cardId: Long?): w_2<GooglePayQuery.PushProvisioningObjects?>

    /**
     * Null means the server sent no availability value, distinct from false.
     */
    fun isGooglePayAvailable(googlePayWidgetLocation: ViewMode?): w_2<Boolean?>
}
