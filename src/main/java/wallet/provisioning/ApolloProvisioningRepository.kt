/*
 * Implements ProvisioningRepository on top of Apollo GraphQL queries run as RxJava Singles.
 * provisionCard builds a push provisioning input and a GooglePayQuery that carries the converted
 * SCA confirmation, lets the ScaOperation wrap that query before it runs, and reads the
 * provisioning objects from the response. isGooglePayAvailable sends an optional view mode and
 * reads a single flag. Both results are nullable because each step of the response path can be
 * missing.
 */
package wallet.provisioning

import app.apollo.ApolloRxFactory
import app.banking.input.PushProvisioningObjectInput
import app.banking.input.ViewMode
import app.statement.GooglePayQuery
import app.statement.IsGooglePayAvailableQuery
import mapping.toScaConfirmationModel
import io.reactivex.Single
import signing.ScaOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class ApolloProvisioningRepository(private val apolloRxFactory: ApolloRxFactory) : ProvisioningRepository {

    override fun provisionCard(scaOperation: ScaOperation, walletId: String?, hardwareId: String?, cardId: Long?): Single<GooglePayQuery.PushProvisioningObjects?> {
        // Each nullable argument is wrapped by Input.optional before going into the input object.
        val provider =
                PushProvisioningObjectInput(cardId = Input.optional(cardId),
                        walletId = Input.optional(walletId), hardwareId = Input.optional(hardwareId))
        val query = GooglePayQuery(provider, scaOperation.confirmation.toScaConfirmationModel())
        // The ScaOperation wraps the query before createSingleQuery runs it; map only extracts the
        // payload.
        return apolloRxFactory.createSingleQuery(scaOperation.wrapQuery(query)).map { response -> mapProvisioningObjects(response) }
    }

    override fun isGooglePayAvailable(googlePayWidgetLocation: ViewMode?): Single<Boolean?> {
        val query = IsGooglePayAvailableQuery(Input.optional(googlePayWidgetLocation))
        return apolloRxFactory.createSingleQuery(query).map { response -> mapGooglePayAvailable(response) }
    }

    private fun mapProvisioningObjects(response: Response<GooglePayQuery.Data>): GooglePayQuery.PushProvisioningObjects? {
        // Null data or a null googlePayView yields null instead of an error.
        return (response.data)?.googlePayView?.pushProvisioningObjects
    }

    private fun mapGooglePayAvailable(response: Response<IsGooglePayAvailableQuery.Data>): Boolean? {
        return (response.data)?.googlePayView?.gPayAvailable
    }

}
