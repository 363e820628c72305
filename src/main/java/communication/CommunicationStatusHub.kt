/*
 * Relays communication status from any thread to LiveData observers on the main thread. postStatus
 * queues a message on a main-looper handler only while the hub is enabled, and the handler writes
 * it into statusLiveData. Observers are wrapped so they receive only non-Idle statuses, and only
 * while the hub is enabled. setEnabled flips the flag, drops queued statuses and resets the value
 * to Idle; it calls setValue directly, so it must run on the main thread.
 */
package communication

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class CommunicationStatusHub {

    private val statusLiveData = StatusLiveData()
    /**
     * Atomic because posting threads and the main-thread observer filters both read it.
     */
    private val enabled = AtomicBoolean(false)
    /**
     * Status delivery always runs on the main looper, so statusLiveData.setValue is only called from the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MESSAGE_STATUS) {
            // The cast holds because postStatus is the only code shown that sends MESSAGE_STATUS,
            // and it always attaches a CommunicationStatus.
            val status = msg.obj as CommunicationStatus
            statusLiveData.setValue(status)
        }
        // Returning true marks every message as handled, including any with an unknown what, so
        // none falls through to other handling.
        true
    }

    val status: LiveData<CommunicationStatus>
        get() = statusLiveData

    /**
     * Safe to call from any thread, since it only enqueues a message. While the hub is disabled
     * the status is dropped and never reaches observers.
     */
    fun postStatus(status: CommunicationStatus) {
        if (enabled.get()) {
            Message.obtain(handler, MESSAGE_STATUS, status).sendToTarget()
        }

    }

    fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
        // Discards statuses queued under the old setting so none of them is delivered after the
        // change.
        handler.removeCallbacksAndMessages(null)
        // Observers receive Idle here, but the wrappers filter it out, so nothing reaches the
        // wrapped observers.
        statusLiveData.setValue(CommunicationStatus.Idle)
    }

    /**
     * Starts as Idle, so a newly attached observer's first delivery is Idle, which the filters
     * drop.
     */
    private inner class StatusLiveData : MutableLiveData<CommunicationStatus>(CommunicationStatus.Idle) {
        override fun observe(owner: LifecycleOwner, observer: Observer<in CommunicationStatus>) {
            super.observe(owner,
                    Observer { observeFiltered(observer, it) })
        }

        /**
         * Maps each forever observer to the wrapper actually registered, so removeObserver can
         * unregister that wrapper when given the original.
         */
        private val foreverWrappers = HashMap<Observer<in CommunicationStatus>, Observer<in CommunicationStatus>>()

        override fun observeForever(observer: Observer<in CommunicationStatus>) {
            // getOrPut reuses the existing wrapper when the same observer is registered again, so
            // LiveData sees the same instance.
            super.observeForever(foreverWrappers.getOrPut(observer) {
                Observer { status -> observeForeverFiltered(observer, status) }
            })
        }

        override fun removeObserver(observer: Observer<in CommunicationStatus>) {
            // Observers with no forever wrapper are passed through unchanged.
            val registered: Observer<in CommunicationStatus> = foreverWrappers.remove(observer) ?: observer
            super.removeObserver(registered)
        }

        private fun observeFiltered(observer: Observer<in CommunicationStatus>, status: CommunicationStatus) {
            if (enabled.get() && status !is CommunicationStatus.Idle) {
                observer.onChanged(status)
            }
        }

        private fun observeForeverFiltered(observer: Observer<in CommunicationStatus>, status: CommunicationStatus) {
            if (enabled.get() && status !is CommunicationStatus.Idle) {
                observer.onChanged(status)
            }
        }
    }

    companion object {
        private const val MESSAGE_STATUS = 1
    }
}
