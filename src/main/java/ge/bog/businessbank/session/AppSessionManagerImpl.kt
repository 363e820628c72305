/*
 * Publishes whether the session has expired as a Boolean LiveData, fed from three places. The
 * first is the status LiveData of getSessionManager(), which is mapped to true for either expired
 * state. The second is direct calls to setSessionExpired and setEnabled. The third is a foreground
 * check. restartTimeout and setEnabled(true) open a window from now to now plus timeoutMillis on
 * the monotonic clock. When the process returns to ON_START, the session is marked expired if it
 * was enabled at ON_STOP and the current time lies outside that window.
 */
package ge.bog.businessbank.session

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.Transformations
import app.auth.session.SessionManager
import session2.SessionExpirationStatus
import java.util.concurrent.TimeUnit

class AppSessionManagerImpl(
    timeoutDuration: Long,
    timeoutUnit: TimeUnit
) : SessionManager(timeoutDuration, timeoutUnit) {

    /**
     * Guards addSource: adding the same source a second time with a new lambda would make
     * MediatorLiveData throw.
     */
    private var started = false
    /**
     * Window in elapsedRealtime milliseconds; null means returning to the foreground never marks
     * the session expired.
     */
    private var expiryRange: LongRange? = null
    private val sessionExpiredLiveData = MediatorLiveData<Boolean>()

    override fun startObserving() {
        if (started) return
        started = true
        sessionExpiredLiveData.addSource(getSessionManager().status) { status ->
            onExpiryReasonChanged(status)
        }
    }

    private fun onExpiryReasonChanged(reason: SessionExpirationStatus?) {
        val isExpired = when (reason) {
            SessionExpirationStatus.EXPIRED_ON_LOCAL,
            SessionExpirationStatus.EXPIRED_ON_REMOTE_SERVER -> true

            else -> false
        }

        sessionExpiredLiveData.value = isExpired
    }

    override fun observeState(): LiveData<Boolean> {
        // Repeated equal values, such as the false written by every setEnabled call, are not
        // re-delivered; each call returns a new wrapper.
        return Transformations.distinctUntilChanged(sessionExpiredLiveData)
    }

    private fun resetExpiryWindow() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes; e.g.
        // now = 10_000 and timeoutMillis = 300_000 give the window 10_000..310_000.
        val now = SystemClock.elapsedRealtime()
        expiryRange = now..now + timeoutMillis
    }

    override fun restartTimeout() {
        super.restartTimeout()
        resetExpiryWindow()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling or disabling always clears a previously reported expiry.
        sessionExpiredLiveData.value = false
        if (enabled) {
            resetExpiryWindow()
        } else {
            expiryRange = null
        }
    }

    override fun cancelTimeout() {
        // Without a window the session can no longer expire on return to the foreground.
        expiryRange = null
    }

    override fun setSessionExpired(expired: Boolean) {
        sessionExpiredLiveData.value = expired
    }

    override fun createTimeoutHandler(): TimeoutHandler {
        return InactivityWatcherImpl()
    }

    private inner class InactivityWatcherImpl : TimeoutHandler, LifecycleObserver {

        private var wasSessionActive: Boolean = false

        override fun register() {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

        override fun unregister() {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
            // Snapshot taken when the whole process goes to the background, so a session disabled
            // at that moment is not expired on return.
            wasSessionActive = isEnabled()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onForeground() {
            val expiryRange = expiryRange ?: return
            val now = SystemClock.elapsedRealtime()

            // With the window 10_000..310_000, returning at 320_000 sets true; this path only ever
            // sets true, never false.
            if (wasSessionActive && !expiryRange.contains(now)) {
                sessionExpiredLiveData.value = true
            }
        }
    }
}
