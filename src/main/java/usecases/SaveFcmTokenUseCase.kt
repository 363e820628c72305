package usecases

import app.preferences2.AppSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * When no token is passed, one is fetched before it is saved; a fetch failure errors the
 * Completable and nothing is stored.
 */
class SaveFcmTokenUseCase(
    private val getFcmTokenUseCase: GetFcmTokenUseCase,
    private val appPreferences: AppSettings,
) {

    /**
     * Persists [newToken], or a freshly fetched FCM token when none is given.
     */
    fun saveToken(newToken: String? = null): Completable =
        (if (newToken == null) getFcmTokenUseCase.execute() else Single.just(newToken))
            .flatMapCompletable(::createSaveCompletable)


    /**
     * Creates a [Completable] that persists the given [token].
     */
    private fun createSaveCompletable(token: String) = Completable.fromAction {
        // Wrapping the write in fromAction defers it until subscription.
        storeToken(token)
    }

    /**
     * Persists the given [token] in [AppSettings].
     */
    private fun storeToken(token: String) {
        appPreferences.setFcmToken(token)
    }
}
