package sso.flow

import app.res.ids.AuthScreenConfig
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.request.RequestHeaders
import com.apollographql.apollo.rx2.Rx2Apollo
import ge.bog.sso_client.models.CustomerDevice
import ge.bog.sso_client.network.ApiException
import ge.bog.sso_client.network.fetch
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import sso.queery.GetTrustedDevicesQuery
import sso.queery.MibeRixQuery
import sso.queery.UnMibeRixQuery

/**
 * The sign-in server's device-management calls for the signed-in user: the user's devices with
 * their trust, trusting this device (behind SCA) and taking the trust away from a device. Each call
 * is tied to the process reference of the current session, read when the call is subscribed.
 */
class DeviceManagementApi(private val apolloClient: ApolloClient) {

    /** The user's devices, with the trust request the server opened for this device. */
    data class TrustedDevices(
        val requestId: String?,
        val amount: Double?,
        val canManageDevices: Boolean,
        val devices: List<CustomerDevice>,
    )

    fun getTrustedDevices(): Single<TrustedDevices> =
        processReference().flatMap { apolloClient.fetch(GetTrustedDevicesQuery(it)) }
            .map { data ->
                val result = data.deviceManagementServices?.getTrustedDevices
                    ?: throw ApiException("No devices in the response")
                TrustedDevices(
                    requestId = result.requestId,
                    amount = result.amount,
                    canManageDevices = result.canManageDevices == true,
                    devices = result.devices.orEmpty().filterNotNull().map {
                        CustomerDevice(
                            appVersion = it.appVersion,
                            channelId = it.channelId,
                            currentDevice = it.currentDevice,
                            deviceInfo = it.deviceInfo,
                            deviceModel = it.deviceModel,
                            deviceType = it.deviceType,
                            id = it.id,
                            isTrusted = it.isTrusted,
                            languageCode = it.languageCode,
                            lastLoginDate = it.lastLoginDate,
                            registrationDate = it.registrationDate,
                            status = it.status,
                            trustDate = it.trustDate,
                            unTrustDate = it.unTrustDate,
                        )
                    },
                )
            }

    /**
     * Trusts (or untrusts) this device for the trust request [requestId]. The request was confirmed
     * by SCA first; the SCA answer (operation id and reference, authorisation code) goes along as
     * request headers.
     */
    @Suppress("LongParameterList")
    fun mibeRix(
        requestId: String,
        amount: BigDecimal,
        isTrustedDevice: Boolean,
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
    ): Completable =
        processReference().flatMap { processReference ->
            val call = apolloClient.query(MibeRixQuery(requestId, Input.optional(amount), isTrustedDevice, processReference))
                .toBuilder()
                .requestHeaders(
                    RequestHeaders.builder()
                        .addHeader(OPERATION_ID_HEADER, operationId)
                        .addHeader(OPERATION_REFERENCE_HEADER, operationReference)
                        .addHeader(SCA_AUTH_CODE_HEADER, scaAuthCode)
                        .build(),
                )
                .build()
            Rx2Apollo.from(call).firstOrError()
        }.flatMapCompletable { response ->
            val error = response.errors?.firstOrNull()
            if (error != null) {
                Completable.error(ApiException(error.message, error.customAttributes["code"]?.toString()))
            } else {
                requireTrue(response.data?.deviceManagementServices?.mibeRix, "mibeRix")
            }
        }

    /** Takes the trust away from the device [refId] of the list. */
    fun unMibeRix(refId: BigDecimal): Completable =
        processReference().flatMap { apolloClient.fetch(UnMibeRixQuery(refId, it)) }
            .flatMapCompletable { requireTrue(it.deviceManagementServices?.unMibeRix, "unMibeRix") }

    private fun processReference(): Single<String> =
        Single.fromCallable {
            checkNotNull(AuthScreenConfig.CurrentSessionHolder.session().processReference) { "Invalid processReference" }
        }

    private fun requireTrue(value: Boolean?, call: String): Completable =
        if (value == true) Completable.complete() else Completable.error(ApiException("$call was refused"))

    private companion object {
        const val OPERATION_ID_HEADER = "operationId"
        const val OPERATION_REFERENCE_HEADER = "operationReference"
        const val SCA_AUTH_CODE_HEADER = "scaAuthCode"
    }
}
