package sso.flow

import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.ScaVerificationResponse
import ge.bog.sso_client.network.ApiException
import ge.bog.sso_client.network.fetch
import io.reactivex.Single
import sso.queery.InitScaOperationQuery
import sso.queery.RequestScaOtpQuery
import sso.queery.VerifyScaOperationQuery
import sso.type.AuthElementType
import sso.type.StrongAuthMethod
import sso.type.UserContactType

/**
 * The sign-in server's strong-customer-authentication calls: an operation of the app that needs
 * SCA is started here by its service id and request values, confirmed with one or more of the
 * user's ways of authenticating, and the server's answer (operation reference and authorisation
 * code) is then sent along with the app's own request.
 */
class ScaApi(
    private val apolloClient: ApolloClient,
    private val gson: Gson = Gson(),
) {

    /** What the server answered when the operation was started. */
    data class ScaOperationInfo(
        val operationId: String,
        val attemptsLeft: Int?,
        val authTypes: List<Pair<AuthElementType, Boolean>>,
        val contacts: List<LoginItem>,
    )

    /** One confirmation step; [response] holds the code once no further step is required. */
    data class ScaStep(
        val response: ScaVerificationResponse,
        val attemptsLeft: Int?,
    )

    fun initOperation(
        serviceId: String,
        operationData: Map<String, Any>,
        fragmentation: Boolean,
    ): Single<ScaOperationInfo> =
        apolloClient.fetch(InitScaOperationQuery(serviceId, gson.toJson(operationData), fragmentation))
            .map { data ->
                val operation = data.scaServices?.initScaOperation
                    ?: throw ApiException("No SCA operation in the response")
                ScaOperationInfo(
                    operationId = operation.operationId
                        ?: throw ApiException("No SCA operation id in the response"),
                    attemptsLeft = operation.attemptsLeft,
                    authTypes = operation.authTypes.orEmpty().filterNotNull().mapNotNull { type ->
                        type.authType?.let { AuthElementType.safeValueOf(it) to (type.skipOnError == true) }
                    },
                    contacts = operation.contacts.orEmpty().filterNotNull().map {
                        LoginItem(it.hashId, it.contactType?.let(UserContactType::safeValueOf), it.value)
                    },
                )
            }

    /** Sends a one-time password by [method]; emits the contact it went to. */
    fun requestOtp(operationId: String, method: StrongAuthMethod): Single<LoginItem> =
        apolloClient.fetch(RequestScaOtpQuery(operationId, method.rawValue))
            .map { data ->
                val contact = data.scaServices?.requestScaOtp
                    ?: throw ApiException("requestScaOtp was refused")
                LoginItem(contact.hashId, contact.contactType?.let(UserContactType::safeValueOf), contact.value)
            }

    /** Checks [value] given for [authType]; a wrong value fails with the server's error. */
    fun verify(operationId: String, authType: AuthElementType, value: String): Single<ScaStep> =
        apolloClient.fetch(VerifyScaOperationQuery(operationId, authType.rawValue, value))
            .map { data ->
                val result = data.scaServices?.verifyScaOperation
                    ?: throw ApiException("No SCA verification in the response")
                ScaStep(
                    ScaVerificationResponse(
                        operationReference = result.operationReference,
                        scaAuthCode = result.scaAuthCode,
                        requireSCA = result.requireSCA,
                        operationId = result.operationId ?: operationId,
                    ),
                    result.attemptsLeft,
                )
            }
}
