/*
 * Sends a new username and password, with the process and session identifiers, to the onboarding
 * repository.
 */
package app.login

import sso.flow.UserFlowApi
import io.reactivex.Completable

class OnBoardingLoginSubmitter(
    private val onBoardingRepository: UserFlowApi
) {

    fun submitLogin(
        username: String,
        password: String,
        processReference: String,
        tmxSessionId: String
    ): Completable {
        // The repository's result value is discarded, so callers learn only whether the call
        // succeeded.
        return onBoardingRepository
            .changeUsernameAndPassword(username, password, processReference, tmxSessionId)
            .ignoreElement()
    }
}
