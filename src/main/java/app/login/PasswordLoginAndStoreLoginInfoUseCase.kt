package app.login

import ge.bog.sso_client.models.LogInInfo
import io.reactivex.Single
import sso.flow.Api

/**
 * Signs the user in with user name and password and stores what the server answered (the started
 * process and its flags) in the current session. A refused sign-in stores nothing and fails with
 * the server's error.
 */
class PasswordLoginAndStoreLoginInfoUseCase(
    private val api: Api,
) {

    fun login(username: String, password: String, continueAuth: Boolean, tmxSessionId: String): Single<LogInInfo> =
        api.login(username, password, continueAuth, tmxSessionId)
            .doOnSuccess { info ->
                val session = api.session()
                session.put(info)
                session.username = username
            }
}
