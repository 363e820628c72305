package wallet.provisioning

import app.apollo.ApolloRxFactory
import app.banking.input.PushProvisioningObjectInput
import app.banking.input.ViewMode
import app.statement.GooglePayQuery
import app.statement.IsGooglePayAvailableQuery
import mapping.toScaConfirmationModel
import r40.w_2
import signing.ScaOperation
import y2.l_2
import y2.r_2

class ApolloProvisioningRepository(private val apolloRxFactory: ApolloRxFactory) : ProvisioningRepository {

    override fun provisionCard(scaOperation: ScaOperation, walletId: String?, hardwareId: String?, cardId: Long?): w_2<GooglePayQuery.PushProvisioningObjects?> {
        // Each nullable argument is wrapped by l_2.c before going into the input object.
        val provider =
                PushProvisioningObjectInput(cardIdInp = l_2.c(cardId),
                        walletIdInp = l_2.c(walletId), hardwareIdInp = l_2.c(hardwareId))
        // The SCA confirmation is converted and sent alongside the provisioning input.
        val query = GooglePayQuery(provider, scaOperation.confirmation.toScaConfirmationModel())
        // The query is wrapped by the SCA operation before it is sent, so the signing step comes
        // with the request.
        return apolloRxFactory.createSingleQuery(scaOperation.wrapQuery(query)).w { response -> mapProvisioningObjects(response) }
    }

    override fun isGooglePayAvailable(googlePayWidgetLocation: ViewMode?): w_2<Boolean?> {
        val query = IsGooglePayAvailableQuery(l_2.c(googlePayWidgetLocation))
        return apolloRxFactory.createSingleQuery(query).w { response -> mapGooglePayAvailable(response) }
    }

    private fun mapProvisioningObjects(response: r_2<GooglePayQuery.Data>): GooglePayQuery.PushProvisioningObjects? {
        // Any missing level of the response (data, view or objects) yields null.
        return (response.b())?.googlePayView?.pushProvisioningObjects
    }

    private fun mapGooglePayAvailable(response: r_2<IsGooglePayAvailableQuery.Data>): Boolean? {
        // Null when the response has no data or no Google Pay view.
        return (response.b())?.googlePayView?.isGPayAvailable
    }

}
