package app.login

import io.reactivex.Completable
import sso.flow.Api

/**
 * Checks the one-time password the user typed within the running sign-in process; a wrong code
 * fails with the server's error.
 */
class VerifyOneTimePasswordUseCase(
    private val api: Api,
) {

    /** [clientKey] is the device-profiling session the check is reported with. */
    fun verify(code: String, clientKey: String?): Completable =
        Completable.defer {
            val processReference = checkNotNull(api.processReference()) { "Invalid processReference" }
            api.verifyOtp(processReference, code, clientKey.orEmpty())
        }
}
