package app.uri

import android.os.Handler
import ge.bog.shared.LoadState
import m50.b_2

/**
 * Records the upload outcome and asks the main thread to republish the list.
 */
class ResultSubject<T>(private val handler: Handler) : b_2<T>(), ResultHolder<T> {

    /**
     * Written on the IO thread and read on the main thread, hence volatile.
     */
    @Volatile
    override var result: LoadState<T> = LoadState.Loading

    // Each state change posts message 1 so the owner republishes its documents.
    override fun a() {
        this.result = LoadState.Loading
        handler.obtainMessage(1).sendToTarget()
    }

    override fun b(value: T) {
        this.result = LoadState.Data(value)
        handler.obtainMessage(1).sendToTarget()
    }

    override fun onError(e: Throwable) {
        this.result = LoadState.Error(e)
        handler.obtainMessage(1).sendToTarget()
    }
}
