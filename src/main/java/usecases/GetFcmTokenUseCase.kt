/*
 * Wraps the Firebase Messaging token request in an RxJava 3 Single. Each subscription starts a new
 * token fetch, and the task's completion listener emits either the token or an error.
 */
package usecases

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class GetFcmTokenUseCase {

    /** Executes the token fetch and returns a Single. */
    fun execute(): Single<String> = Single.create { emitter ->
        fetchToken(emitter)
    }

    private fun fetchToken(emitter: SingleEmitter<String>) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> onTokenTask(emitter, task) }
    }

    private fun onTokenTask(
        emitter: SingleEmitter<String>,
        task: Task<String>
    ) = runCatching {
        // A failed task rethrows its own exception, or a generic one when it has none; a
        // successful task with a null result also fails, so the Single never emits null.
        if (!task.isSuccessful) throw task.exception ?: IllegalStateException("Getting FCM registration token failed")
        val token = task.result ?: throw IllegalStateException("Getting FCM registration token failed")
        // The task finishes on its own schedule, so a subscriber that disposed in the meantime
        // receives nothing.
        if (!emitter.isDisposed) {
            emitter.onSuccess(token)
        }
    }.onFailure {
        if (!emitter.isDisposed) {
            emitter.onError(it)
        }
    }
}
