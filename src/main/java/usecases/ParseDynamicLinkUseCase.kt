package usecases

import android.content.Intent
import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.dynamicLinks
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class ParseDynamicLinkUseCase {

    /**
     * Parses a deep link [Uri] and returns the resolved dynamic [Uri].
     */
    fun parse(uri: Uri): Single<Uri> = createLinkSingle(uri)

    /**
     * Creates a [Single] that resolves a dynamic link from either a [Uri] or an [Intent].
     */
    private fun <T> createLinkSingle(source: T) = Single.create { emitter: SingleEmitter<Uri> ->
        resolveLink(source, emitter)
    }

    /**
     * Resolves the dynamic link based on the type of [source].
     */
    private fun <T> resolveLink(source: T, emitter: SingleEmitter<Uri>) {
        // Only Uri and Intent sources are supported; any other type throws inside Single.create
        // and becomes an error emission.
        val task = when (source) {
            is Uri -> Firebase.dynamicLinks.getDynamicLink(source)
            is Intent -> Firebase.dynamicLinks.getDynamicLink(source)
            else -> throw IllegalArgumentException("Unknown source type")
        }

        // Exactly one of these listeners fires, so the emitter is terminated once.
        task.addOnSuccessListener { onLinkSuccess(emitter, it) }
            .addOnFailureListener { onLinkFailure(emitter, it) }
            .addOnCanceledListener { onLinkCancelled(emitter) }
    }

    /**
     * Called when dynamic link resolution succeeds.
     */
    private fun onLinkSuccess(
        emitter: SingleEmitter<Uri>,
        data: PendingDynamicLinkData?,
    ) {
        // A successful task with null data or a null link is reported as an error, so subscribers
        // never receive a null Uri.
        data?.link?.let { uri ->
            if (!emitter.isDisposed) emitter.onSuccess(uri)
        } ?: run {
            if (!emitter.isDisposed)
                emitter.onError(IllegalArgumentException("Unable to get dynamic link, link is null"))
        }
    }

    /**
     * Called when dynamic link resolution fails.
     */
    private fun onLinkFailure(
        emitter: SingleEmitter<Uri>,
        exception: Exception,
    ) {
        // The isDisposed check skips emitting to a subscriber that has already gone away.
        if (!emitter.isDisposed) emitter.onError(exception)
    }

    /**
     * Called when dynamic link resolution is cancelled.
     */
    private fun onLinkCancelled(emitter: SingleEmitter<Uri>) {
        // Cancellation is turned into an error so the Single always terminates.
        if (!emitter.isDisposed) emitter.onError(
            IllegalStateException(
                "get dynamic link task was cancelled"
            )
        )
    }
}
