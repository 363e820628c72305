package app.login

import io.reactivex.Completable
import solnedor.SolneDor
import sso.flow.Api

/**
 * Checks the one-time password the user typed within the running sign-in process; a wrong code
 * fails with the server's error.
 */
class VerifyOneTimePasswordUseCase(
    private val api: Api,
) {

    /**
     * [clientKey] is the company the code is typed for, which the running process already holds;
     * the check is reported with the device-profiling session, as the password sign-in is.
     */
    fun verify(code: String, clientKey: String?): Completable =
        Completable.defer {
            val processReference = checkNotNull(api.processReference()) { "Invalid processReference" }
            api.verifyOtp(processReference, code, SolneDor.sessionId)
        }
}
