/*
 * A MutableLiveData whose value reaches observers only once per setValue; postValue also counts,
 * since LiveData applies posted values through setValue on the main thread.
 */
package app.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            timber.log.Timber.tag("SingleLiveEvent").e("Multiple observers registered but only one will be notified of changes.")
        }
        // The wrapper gates delivery on the pending flag, so a new observer does not receive a
        // value that was already consumed.
        super.observe(owner){ dispatchIfPending(observer::onChanged, it) }
    }

    override fun setValue(t: T) {
        pending.set(true)
        super.setValue(t)
    }

    companion object {

        private inline fun <T> SingleLiveEvent<T>.dispatchIfPending(
            onChanged: (T) -> Unit,
            value: T
        ) {
            if (pending.compareAndSet(true, false)) {
                onChanged(value)
            }
        }
    }
}
