/*
 * Fetches QR login data with a query and verifies a QR login with a mutation, both keyed by the
 * reference id, through an Rx Apollo factory.
 */
package qrlogin

import app.apollo.ApolloRxFactory
import app.statement.GetQrLoginDataQuery
import app.statement.VerifyQrLoginMutation
import ge.bog.shared.data.model.Optional
import ge.bog.shared.data.model.toOptional
import io.reactivex.Single

class ApolloQrLoginRepository(
    private val apolloRxFactory: ApolloRxFactory
) : QrLoginRepository {

    override fun fetchQrLoginData(referenceId: Long): Single<Optional<GetQrLoginDataQuery.QrLoginData>> {
        // The map step touches only successful responses; request errors reach subscribers
        // unchanged.
        return apolloRxFactory
            .createSingleQuery(GetQrLoginDataQuery(referenceId))
            .map { response ->
                (response.data as GetQrLoginDataQuery.Data?)?.commonView?.getQrLoginData.toOptional()
            }
    }

    override fun fetchQrLogin(referenceId: Long): Single<Optional<VerifyQrLoginMutation.VerifyQrLogin>> {
        // Same shape as the query, except that the payload sits under commonMutation instead of
        // commonView.
        return apolloRxFactory
            .createMutate(VerifyQrLoginMutation(referenceId))
            .map { response ->
                (response.data as VerifyQrLoginMutation.Data?)?.commonMutation?.verifyQrLogin.toOptional()
            }
    }
}
