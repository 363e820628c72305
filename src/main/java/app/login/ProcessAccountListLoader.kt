/*
 * Loads login items the same way as the session-based fetcher, but takes the process reference
 * from ProcessReferenceHolder, so it can work before a session holds one.
 */
package app.login

import sso.flow.ClientConfig
import app.res.ids.AuthScreenConfig
import ge.bog.sso_client.models.LoginItem
import io.reactivex.Single
import io.reactivex.SingleSource

class ProcessAccountListLoader(
    private val loginRepository: ClientConfig
) {

    fun loadLoginItems(): Single<List<LoginItem>> {
        return Single
            .fromCallable { readProcessReference() }
            .flatMap { requestLoginItems(it) }
    }

    private fun readProcessReference(): String {
        // check turns a missing reference into an IllegalStateException, which becomes the
        // Single's error before the repository is called.
        val processReference = AuthScreenConfig.ProcessReferenceHolder.processReference()
        check(processReference != null) { "Invalid processReference" }

        return processReference
    }

    private fun requestLoginItems(processReference: String): SingleSource<List<LoginItem>> {
        return loginRepository.getLoginItems(processReference)
    }
}
