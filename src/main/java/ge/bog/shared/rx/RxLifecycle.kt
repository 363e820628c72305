package ge.bog.shared.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import u40.a_2
import x40.b_2

/**
 * Ties a disposable container to an optional lifecycle owner; without an owner, dispose must be
 * called by hand.
 */
class RxLifecycle private constructor(
    owner: LifecycleOwner? = null,
    private val disposables: a_2 = a_2()
) : b_2 by disposables, LifecycleObserver {

    companion object {
        fun create(owner: LifecycleOwner? = null): RxLifecycle {
            return RxLifecycle(owner)
        }
    }

    init {
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * Removes itself before disposing so the destroyed lifecycle holds no reference to this
     * object.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        dispose()
    }

    fun dispose() {
        disposables.e()
    }
}
