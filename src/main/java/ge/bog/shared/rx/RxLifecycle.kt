/*
 * Ties a CompositeDisposable to an optional lifecycle owner, disposing everything added through
 * the delegated container at ON_DESTROY or on a direct dispose call.
 */
package ge.bog.shared.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.disposables.DisposableContainer

class RxLifecycle private constructor(
    owner: LifecycleOwner? = null,
    private val disposables: CompositeDisposable = CompositeDisposable()
) : DisposableContainer by disposables, LifecycleObserver {

    companion object {
        fun create(owner: LifecycleOwner? = null): RxLifecycle {
            return RxLifecycle(owner)
        }
    }

    init {
        // A null owner is never observed, so only dispose clears the container.
        owner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // A disposed CompositeDisposable disposes anything added afterwards at once.
        dispose()
    }

    fun dispose() {
        disposables.dispose()
    }
}
