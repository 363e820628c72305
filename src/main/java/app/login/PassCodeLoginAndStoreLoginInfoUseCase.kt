package app.login

import ge.bog.sso_client.models.LogInInfo
import io.reactivex.Single
import sso.flow.Api

/**
 * Signs the saved user in with the passcode set up on this device and stores what the server
 * answered in the current session. Fails when no user or passcode is set up here.
 */
class PassCodeLoginAndStoreLoginInfoUseCase(
    private val api: Api,
) {

    fun login(passCode: String, tmxSessionId: String): Single<LogInInfo> =
        Single.defer {
            val session = api.session()
            val username = checkNotNull(session.username) { "No user signed in on this device" }
            val passCodeToken = checkNotNull(session.passCodeToken) { "No passcode set up on this device" }
            api.loginWithPassCode(username, passCodeToken, passCode, tmxSessionId)
                .doOnSuccess { session.put(it) }
        }
}
