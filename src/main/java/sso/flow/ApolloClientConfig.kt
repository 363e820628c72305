/*
 * Runs each step of a sign-in process as one GraphQL operation through the fetch extension on the
 * given ApolloClient, then turns the generated response types into the client's models. Token
 * answers go through toAccessToken and yes-or-no answers through requireTrue. List answers become
 * empty lists when null, with null entries dropped. Server enum names are converted with
 * safeValueOf, and a null name stays null.
 */
package sso.flow

import com.apollographql.apollo.ApolloClient
import ge.bog.sso_client.models.AccessToken
import ge.bog.sso_client.models.AppLocale
import ge.bog.sso_client.models.LoginItem
import ge.bog.sso_client.models.RelatedCompany
import ge.bog.sso_client.network.ApiException
import ge.bog.sso_client.network.fetch
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal
import sso.fragment.Token
import sso.queery.AuthorizeDeviceQuery
import sso.queery.ChangeAppLanguageQuery
import sso.queery.FinishAuthenticationQuery
import sso.queery.GetAccessTokenQuery
import sso.queery.GetLoginItemsQuery
import sso.queery.GetRelatedCompaniesQuery
import sso.queery.RegisterDeviceQuery
import sso.type.StrongAuthMethod
import sso.type.UserContactType

/**
 * [ClientConfig] over the sign-in server's GraphQL API. A call the server answers with false or
 * without the expected data fails with [ApiException].
 */
class ApolloClientConfig(private val apolloClient: ApolloClient) : ClientConfig {

    override fun getAccessToken(processReference: String): Single<AccessToken> =
        apolloClient.fetch(GetAccessTokenQuery(processReference))
            .map { it.loginServices?.getAccessToken?.fragments?.token.toAccessToken() }

    /**
     * For example, the items [a, null] give one LoginItem, and a null list gives an empty list,
     * not an error.
     */
    override fun getLoginItems(processReference: String): Single<List<LoginItem>> =
        apolloClient.fetch(GetLoginItemsQuery(processReference))
            .map { data ->
                data.loginServices?.getLoginItems.orEmpty().filterNotNull().map {
                    LoginItem(
                        hashId = it.hashId,
                        type = it.contactType?.let(UserContactType::safeValueOf),
                        value = it.value,
                    )
                }
            }

    override fun registerDevice(deviceId: String, processReference: String): Completable =
        apolloClient.fetch(RegisterDeviceQuery(deviceId, processReference))
            .flatMapCompletable { requireTrue(it.loginServices?.registerDevice, "registerDevice") }

    /**
     * The arguments are passed by position in the order the query declares, and five of them are
     * Strings, so swapping two of them would still compile.
     */
    override fun authorizeDevice(
        deviceId: String,
        deviceReference: BigDecimal,
        isAlreadyAuthorized: Boolean,
        operationId: String,
        operationReference: String,
        processReference: String,
        scaAuthCode: String,
    ): Completable =
        apolloClient.fetch(
            AuthorizeDeviceQuery(
                deviceId,
                deviceReference,
                isAlreadyAuthorized,
                operationId,
                operationReference,
                processReference,
                scaAuthCode,
            ),
        ).flatMapCompletable { requireTrue(it.loginServices?.authorizeDevice, "authorizeDevice") }

    override fun getRelatedCompanies(processReference: String): Single<List<RelatedCompany>> =
        apolloClient.fetch(GetRelatedCompaniesQuery(processReference))
            .map { data ->
                data.loginServices?.getRelatedCompanies.orEmpty().filterNotNull().map {
                    RelatedCompany(
                        clientKey = it.clientKey,
                        clientName = it.clientName,
                        clientIcon = it.clientIcon,
                        isStrongAuthRequired = it.isStrongAuthRequired,
                        strongAuthMethod = it.strongAuthMethod?.let(StrongAuthMethod::safeValueOf),
                    )
                }
            }

    override fun finishAuthentication(processReference: String, clientKey: String, rememberUser: Boolean): Single<AccessToken> =
        apolloClient.fetch(FinishAuthenticationQuery(processReference, clientKey, rememberUser))
            .map { it.loginServices?.finishAuthentication?.fragments?.token.toAccessToken() }

    override fun changeAppLocale(currentLocale: AppLocale, newLocale: AppLocale): Completable =
        if (currentLocale == newLocale) {
            Completable.complete()
        } else {
            // The query's answer is discarded by ignoreElement, so only a failed fetch errors this
            // Completable.
            apolloClient.fetch(ChangeAppLanguageQuery(newLocale.locale)).ignoreElement()
        }

    private fun Token?.toAccessToken(): AccessToken {
        // Only the access token is required; keycloakRefreshToken is copied over without a check.
        val token = this?.keycloakToken ?: throw ApiException("No token in the response")
        return AccessToken(refreshToken = this.keycloakRefreshToken, token = token)
    }

    /**
     * Null and false both count as a refusal; for example, registerDevice answered with null
     * errors with "registerDevice was refused".
     */
    private fun requireTrue(value: Boolean?, call: String): Completable =
        if (value == true) Completable.complete() else Completable.error(ApiException("$call was refused"))
}
