package ge.bog.notifications.fcm

import app.cleanup.CleanupRunner
import javax.inject.Inject
import usecases.DeleteFcmTokenUseCase

class FcmTokenLogoutListener
@Inject constructor(
    private val deleteFcmTokenUseCase: DeleteFcmTokenUseCase
) : CleanupRunner.Cleanable {
    // The token is deleted in the background; a failure leaves the others' cleanup running.
    override fun clean() {
        deleteFcmTokenUseCase.execute().onErrorComplete().subscribe()
    }
}
