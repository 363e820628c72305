/*
 * Passes the repository's session id through unchanged as a Single.
 */
package app.tmx.session

import io.reactivex.Single
import sessiondata.SessionRepository

class SessionFlowSource(
    private val repository: SessionRepository
) {
    fun observeSessionIds(): Single<String> {
        return repository.getSessionId()
    }
}
