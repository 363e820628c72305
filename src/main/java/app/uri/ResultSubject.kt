/*
 * Observes one RxJava Single, stores its latest state as a ViewResult and notifies its handler
 * after each change.
 */
package app.uri

import android.os.Handler
import ge.bog.shared.ViewResult
import io.reactivex.observers.DisposableSingleObserver

class ResultSubject<T>(private val handler: Handler) : DisposableSingleObserver<T>(), ResultHolder<T> {

    /**
     * This is volatile because the callbacks write it on the delivering thread, while the
     * handler's thread reads it after the message arrives.
     */
    @Volatile
    override var result: ViewResult<T> = ViewResult.Loading

    // Each state change posts message 1 so the owner republishes its documents.
    override fun onStart() {
        this.result = ViewResult.Loading
        handler.obtainMessage(1).sendToTarget()
    }

    override fun onSuccess(value: T & Any) {
        this.result = ViewResult.Success(value)
        handler.obtainMessage(1).sendToTarget()
    }

    override fun onError(e: Throwable) {
        this.result = ViewResult.Error(e)
        handler.obtainMessage(1).sendToTarget()
    }
}
