/*
 * Two factory methods: one obtains a GalveLiaApi client for a context, and the other wraps such a
 * client in a GooglePayGatewayImpl returned as GooglePayGateway, so the client must be obtained
 * first.
 */
package app.wallet

import android.content.Context
import tapandpayapi.GalveLiaApi
import tapandpayapi.GalveLiaApiConstants
import app.wallet.provisioning.GooglePayGateway
import app.wallet.provisioning.GooglePayGatewayImpl

class PaymentsModule {
    fun getGalveLiaClient(context: Context): GalveLiaApi {
        return GalveLiaApiConstants.getClient(context)
    }

    fun createWallet(galveLiaClient: GalveLiaApi): GooglePayGateway {
        return GooglePayGatewayImpl(galveLiaClient)
    }
}
