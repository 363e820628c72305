package app.login

import ge.bog.sso_client.models.LogInInfo
import io.reactivex.Single
import sso.flow.Api

/**
 * Signs the saved user in after the biometric check passed, with the biometric token set up on
 * this device, and stores what the server answered in the current session. Fails when biometric
 * sign-in is not set up here.
 */
class BiometricLoginAndStoreLoginInfoUseCase(
    private val api: Api,
) {

    fun login(tmxSessionId: String): Single<LogInInfo> =
        Single.defer {
            val session = api.session()
            val username = checkNotNull(session.username) { "No user signed in on this device" }
            val biometricToken = checkNotNull(session.biometricToken) { "No biometric sign-in set up on this device" }
            api.loginWithBiometric(username, biometricToken, tmxSessionId)
                .doOnSuccess { session.put(it) }
        }
}
