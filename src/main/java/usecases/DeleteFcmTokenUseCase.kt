package usecases

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Deletes this installation's FCM registration token, so the device stops receiving pushes for
 * the signed-out user; a new token is issued through onNewToken later.
 */
class DeleteFcmTokenUseCase {

    /** Executes the token delete and returns a Completable. */
    fun execute(): Completable = Completable.create { emitter ->
        FirebaseMessaging.getInstance().deleteToken()
            .addOnCompleteListener { task -> onDeleteTask(emitter, task) }
    }

    private fun onDeleteTask(emitter: CompletableEmitter, task: Task<Void>) {
        if (emitter.isDisposed) return
        if (task.isSuccessful) emitter.onComplete()
        else emitter.onError(task.exception ?: IllegalStateException("Deleting FCM registration token failed"))
    }
}
