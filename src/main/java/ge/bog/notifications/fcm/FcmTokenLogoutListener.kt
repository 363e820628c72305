package ge.bog.notifications.fcm

import app.cleanup.CleanupRunner
import javax.inject.Inject
import usecases.DeleteFcmTokenUseCase

class FcmTokenLogoutListener
@Inject constructor(
    private val deleteFcmTokenUseCase: DeleteFcmTokenUseCase
) : CleanupRunner.Cleanable {
    // Cleanup does nothing; the injected delete use case is never called.
    override fun clean() = Unit
}
