package sso.flow

import ge.bog.sso_client.models.AccessToken
import ge.bog.sso_client.models.AppLocale
import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.RelatedCompany
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The sign-in server's calls within a sign-in process, each keyed by the process reference the
 * server handed out when the process started.
 */
interface ClientConfig {

    fun getAccessToken(processReference: String): Single<AccessToken>

    fun getLoginItems(processReference: String): Single<List<LoginItem>>

    fun registerDevice(deviceId: String, processReference: String): Completable

    @Suppress("LongParameterList")
    fun authorizeDevice(
        deviceId: String,
        deviceReference: BigDecimal,
        isAlreadyAuthorized: Boolean,
        operationId: String,
        operationReference: String,
        processReference: String,
        scaAuthCode: String,
    ): Completable

    fun getRelatedCompanies(processReference: String): Single<List<RelatedCompany>>

    /** Tells the server the user's new language; nothing is sent when it did not change. */
    fun changeAppLocale(currentLocale: AppLocale, newLocale: AppLocale): Completable

    /** Completes the sign-in for [clientKey]'s company and returns the user's tokens. */
    fun finishAuthentication(processReference: String, clientKey: String, rememberUser: Boolean): Single<AccessToken>
}
