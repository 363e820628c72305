// Stand-in for the ThreatMetrix device risk-profiling SDK (its solnedor entry points), which no registry
// serves. Each profiling request starts a session under a fresh id, which the app attaches to its calls;
// no device data is collected or sent, as the risk server is not rebuilt.
package solnedor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handle of one profiling request. Disposing it runs [onDispose] once, which stops the request's
 * work; a handle for a request that never started has nothing to stop.
 */
class TmxDisposable(private val onDispose: (() -> Unit)? = null) : Disposable {

    private val disposed = AtomicBoolean(false)

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            onDispose?.invoke()
        }
    }

    override fun isDisposed(): Boolean = disposed.get()

    /** Adds this handle to [disposables], so clearing them disposes it too. */
    fun disposedBy(disposables: CompositeDisposable) {
        disposables.add(this)
    }
}
