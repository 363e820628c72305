package app.login

import sso.flow.UserFlowApi
import r40.Completable

class OnBoardingLoginSubmitter(
    private val onBoardingRepository: UserFlowApi
) {

    fun submitLogin(
        username: String,
        password: String,
        processReference: String,
        tmxSessionId: String
    ): Completable {
        // The response value is discarded; only success or error reaches the caller.
        return onBoardingRepository
            .changeCredentials(username, password, processReference, tmxSessionId)
            .ignoreElement()
    }
}
