/*
 * Tracks session expiry on the main looper and publishes it as LiveData. setEnabled resets the
 * status to NONE, drops pending messages and, when enabled, arms the local timeout.
 * scheduleExpiration re-arms that timeout only while the status is still NONE. postStatus cancels
 * the timeout and routes a status through the handler. Observers see only non-NONE values, and
 * only while the session is enabled.
 */
package session2

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SessionManager(

    private val sessionTimeout: Long

){

    private val statusLiveData = StatusLiveData()
    /**
     * Read from any thread by postStatus and scheduleExpiration; the values themselves are applied
     * on the main looper.
     */
    private val sessionActive = AtomicBoolean()

    // what == 1: local timeout elapsed; what == 2: status posted through postStatus
    private val handler: Handler = Handler (Looper.getMainLooper()) {
            msg ->
        when(msg.what) {
            1 -> statusLiveData.value = SessionExpirationStatus.EXPIRED_ON_LOCAL
            2 ->statusLiveData.value = (msg.obj as SessionExpirationStatus)
        }
        true
    }

    val status: LiveData<SessionExpirationStatus>
        get() = statusLiveData

    fun postStatus(status: SessionExpirationStatus) {
        // A posted status replaces the local timeout, so the pending timeout message is dropped
        // even when the session is disabled.
        handler.removeMessages(1)
        if(sessionActive.get()) {
            // Message.obtain takes a pooled message, and delivery runs on the main looper, so
            // callers need not be on the main thread.
            Message.obtain(handler,2, status).sendToTarget()
        }
    }

    fun scheduleExpiration() {
        handler.removeMessages(1)
        // Arms only while nothing has expired: after EXPIRED_ON_LOCAL or EXPIRED_ON_REMOTE_SERVER
        // it stays unarmed until setEnabled resets the status to NONE.
        if(sessionActive.get() && isStatusNone()){
            handler.sendEmptyMessageDelayed(1, sessionTimeout )
        }
    }

    fun setEnabled(enabled: Boolean) {
        sessionActive.set(enabled)
        // A null token clears every pending timeout and queued status, so a status posted before a
        // disable is never applied.
        handler.removeCallbacksAndMessages(null)
        // A direct LiveData setValue, so setEnabled must run on the main thread; the observer
        // wrappers swallow this NONE.
        statusLiveData.value = SessionExpirationStatus.NONE
        if(sessionActive.get()) scheduleExpiration()
    }

    private fun isStatusNone(): Boolean = statusLiveData.value == SessionExpirationStatus.NONE


    // Delivers a status to observers only while the session is enabled and the status is not NONE
    private inner class StatusLiveData : MutableLiveData<SessionExpirationStatus>(SessionExpirationStatus.NONE) {

        override fun observe(owner: LifecycleOwner, observer: Observer<in SessionExpirationStatus>) {
            // The wrapper reads sessionActive when a value is delivered, not when the observer
            // registers.
            super.observe(owner, Observer { notifyObserverActive(observer, it) })
        }

        private val foreverWrappers = HashMap<Observer<in SessionExpirationStatus>, Observer<SessionExpirationStatus>>()

        override fun observeForever(observer: Observer<in SessionExpirationStatus>) {
            // getOrPut keeps one wrapper per observer, so removeObserver can map the caller's
            // observer back to the wrapper that was registered.
            super.observeForever(foreverWrappers.getOrPut(observer) { Observer { notifyObserverActiveForever(observer, it) } })
        }

        override fun removeObserver(observer: Observer<in SessionExpirationStatus>) {
            // Falls back to the observer itself when it was not registered through observeForever.
            val wrapper: Observer<in SessionExpirationStatus> = foreverWrappers.remove(observer) ?: observer
            super.removeObserver(wrapper)
        }

        private fun notifyObserverActive(observer: Observer<in SessionExpirationStatus>, status: SessionExpirationStatus) {
            if(sessionActive.get() && status != SessionExpirationStatus.NONE) observer.onChanged(status)
        }

        private fun notifyObserverActiveForever(observer: Observer<in SessionExpirationStatus>, status: SessionExpirationStatus) {
            if(sessionActive.get() && status !== SessionExpirationStatus.NONE) observer.onChanged(status)
        }
    }

    companion object
}
