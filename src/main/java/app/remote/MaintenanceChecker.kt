/*
 * Probes the server URL once per subscription and reports maintenance. A 503 response emits one
 * UnderConstructionMessage parsed from its body, and then the Observable completes. Any other
 * status completes with no items, and disposal cancels the blocking call.
 */
package app.remote

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.data.model.UnderConstructionMessage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class MaintenanceChecker(
    private val okHttpClient: OkHttpClient,
    private val targetEnvironment: TargetEnvironment
) {

    /**
     * Returns null when the body is missing or cannot be read, so fromJson receives null instead
     * of the read failure.
     */
    private fun readErrorBody(response: Response): String? = try {
        response.body?.string()
    } catch (e: Exception) {
        null
    }

    // A 503 from the server means it is under maintenance; its body carries the message
    private fun checkMaintenance(emitter: ObservableEmitter<UnderConstructionMessage>) {
        try {
            val request: Request = Request.Builder()
                .url(targetEnvironment.serverUrl)
                .get()
                .build()
            val call = okHttpClient.newCall(request)
                .apply { emitter.setCancellable { cancel() } }
            val response = call.execute()
            // Example: a 200 or 500 reply emits nothing and goes straight to onComplete; only
            // exactly 503 yields a message.
            if (response.code == 503) {
                readErrorBody(response).let(UnderConstructionMessage::fromJson)
                    .apply { if (emitter.isDisposed.not()) emitter.onNext(this) }
            }
            response.close()
            if (emitter.isDisposed.not()) emitter.onComplete()
        } catch (e: Throwable) {
            if (emitter.isDisposed.not()) emitter.onError(e)
        }
    }

    fun observeMaintenance(): Observable<UnderConstructionMessage> = Observable.create { checkMaintenance(it) }
}
