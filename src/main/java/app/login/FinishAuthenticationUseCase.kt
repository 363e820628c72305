package app.login

import io.reactivex.Completable
import io.reactivex.Single
import sso.flow.Api
import sso.flow.ClientConfig

/**
 * Ends the sign-in for the chosen company: the server issues the user's tokens, which are stored
 * in the current session together with the company.
 */
class FinishAuthenticationUseCase(
    private val api: Api,
    private val clientConfig: ClientConfig,
) {

    /**
     * [companyId] is the chosen company's client key; on the company channel ([isCompanyChannel])
     * it is kept as the company to offer at the next sign-in.
     */
    fun finish(clientKey: String, companyId: String?, isCompanyChannel: Boolean, rememberUser: Boolean): Completable =
        Single.fromCallable { checkNotNull(api.processReference()) { "Invalid processReference" } }
            .flatMap { clientConfig.finishAuthentication(it, clientKey, rememberUser) }
            .doOnSuccess { token ->
                val session = api.session()
                session.put(token)
                if (isCompanyChannel) {
                    session.selectCompany(companyId)
                }
            }
            .ignoreElement()
}
