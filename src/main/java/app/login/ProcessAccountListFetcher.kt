/*
 * Loads the login items for the current session's process reference from the login repository. The
 * reference is read on subscription, so the session in force at that moment decides which items
 * are fetched.
 */
package app.login

import sso.flow.ClientConfig
import app.res.ids.AuthScreenConfig
import ge.bog.sso_client.models.LoginItem
import io.reactivex.Single
import io.reactivex.SingleSource

class ProcessAccountListFetcher(
    private val loginRepository: ClientConfig
) {

    fun loadLoginItems(): Single<List<LoginItem>> {
        return Single
            .fromCallable { readProcessReference() }
            .flatMap { requestLoginItems(it) }
    }

    private fun readProcessReference(): String {
        // A null reference fails the Single with IllegalStateException, and no request is sent.
        val processReference = AuthScreenConfig.CurrentSessionHolder.session().processReference
        check(processReference != null) { "Invalid processReference" }

        return processReference
    }

    private fun requestLoginItems(processReference: String): SingleSource<List<LoginItem>> {
        return loginRepository.getLoginItems(processReference)
    }
}
