package app.auth.session

import androidx.lifecycle.LiveData
import java.util.concurrent.TimeUnit
import session2.SessionManagerAware
import session.SsoSession

abstract class SessionManager(
    val timeoutDuration: Long,
    val timeoutUnit: TimeUnit
) : SessionManagerAware {

    /**
     * Computed at construction, so an invalid timeout makes construction fail.
     */
    protected val timeoutMillis = toValidMillis(timeoutDuration, timeoutUnit)
    private var enabled = false

    abstract fun createTimeoutHandler(): TimeoutHandler?

    abstract fun observeState(): LiveData<Boolean>

    abstract fun cancelTimeout()

    /**
     * Wraps any failure with a hint that SSO must be initialised first.
     */
    override fun getSessionManager(): SsoSession {
        return try {
            super<SessionManagerAware>.getSessionManager()
        } catch (ex: Exception) {
            throw IllegalStateException("Must be called after SSO.init()", ex)
        }
    }

    fun isEnabled(): Boolean = enabled

    open fun start() {
        getSessionManager().scheduleExpiration()
    }

    /**
     * The flag changes only after the session accepts the change, so a throw leaves it unchanged.
     */
    open fun setEnabled(enabled: Boolean) {
        getSessionManager().setEnabled(enabled)
        this.enabled = enabled
    }

    companion object {

        /**
         * Example: 30 MINUTES gives 1,800,000. Results above Int.MAX_VALUE (about 24.8 days) are
         * rejected.
         */
        private fun toValidMillis(value: Long, unit: TimeUnit): Long {
            if (value < 0) {
                throw IllegalStateException("timeout < 0")
            }

            val millis = unit.toMillis(value)
            if (millis > Int.MAX_VALUE) {
                throw IllegalArgumentException("timeout too large.")
            }

            // A positive value that truncates to 0 ms, such as 500 MICROSECONDS, is rejected.
            if (millis == 0L && value > 0) {
                throw IllegalArgumentException("timeout too small.")
            }

            return millis
        }
    }

    interface TimeoutHandler {
        fun register()
        fun unregister()
    }
}
