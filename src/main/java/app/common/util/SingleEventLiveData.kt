/*
 * A MediatorLiveData that hands each set or posted value to observers at most once. Setting or
 * posting marks the value pending, and the first wrapped observer to run clears the flag and
 * receives it.
 */
package app.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.atomic.AtomicBoolean

open class SingleEventLiveData<T> : MediatorLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            timber.log.Timber.tag("SingleLiveEvent").e(
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        // Registers a wrapper rather than the observer itself; with several observers, only the
        // first one notified gets the value, as the log warns.
        super.observe(owner){ dispatchIfPending(observer::onChanged, it) }
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }

    override fun setValue(t: T) {
        pending.set(true)
        super.setValue(t)
    }

    private inline fun <T> SingleEventLiveData<T>.dispatchIfPending(
        onChanged: (T) -> Unit,
        value: T
    ) {
        if (pending.compareAndSet(true, false)) {
            onChanged(value)
        }
    }

    companion object
}
