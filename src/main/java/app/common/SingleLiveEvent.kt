package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This LiveData only calls the observer if there's an explicit call to setValue().
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
internal open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * One flag is shared by all observers. The first wrapped observer to see it true clears it, so
     * the others skip that value.
     */
    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only logs; the extra observer is still registered.
        if (hasObservers()) {
            Timber.tag(TAG).e("Multiple observers registered but only one will be notified of changes.")
        }

        // Wrap the observer so it only receives values that are still pending
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag must be set before dispatch so the wrapped observer finds it true when
        // super.setValue notifies it.
        setPending()
        super.setValue(value)
    }

    fun setPending() {
        pending.set(true)
    }

    /**
     * Drops the held value: the flag is cleared and the value replaced by null without going
     * through [setValue], so no observer receives it.
     */
    fun reset() {
        pending.set(false)
        super.setValue(null)
    }
}
