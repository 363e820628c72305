/*
 * Fetches an access token for the process reference held in ProcessReferenceHolder and stores it
 * in the current session. The reference is read lazily on subscription, then the repository call
 * runs, and the session is written only if that call succeeds.
 */
package app.login

import sso.flow.ClientConfig
import app.res.ids.AuthScreenConfig
import ge.bog.sso_client.models.AccessToken
import ge.bog.sso_client.models.SessionEditor
import io.reactivex.Single
import io.reactivex.SingleSource

class AccessTokenLoader(
    private val loginRepository: ClientConfig
) {

    fun loadAccessToken(): Single<AccessToken> {
        return Single
            .fromCallable { readProcessReference() }
            .flatMap { requestAccessToken(it) }
            .doOnSuccess { saveAccessTokenToSession(it) }
    }

    private fun readProcessReference(): String {
        val processReference = AuthScreenConfig.ProcessReferenceHolder.processReference()
        // check throws IllegalStateException when no reference is held, and the Single fails
        // without making a request.
        check(processReference != null) { "Invalid processReference" }

        return processReference
    }

    private fun requestAccessToken(processReference: String): SingleSource<AccessToken> {
        return loginRepository.getAccessToken(processReference)
    }

    private fun saveAccessTokenToSession(accessToken: AccessToken) {
        SessionEditor.edit(AuthScreenConfig.CurrentSessionHolder.session()) { put(accessToken) }
    }
}
