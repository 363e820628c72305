package app.auth.session

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.lifecycle.LiveData
import communication.StatusHubLocator
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.concurrent.TimeUnit
import session2.SessionManagerAware
import session2.SessionManager as SsoSession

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

    /** Marks the session expired (or not) at once, as when a screen finds no signed-in session. */
    abstract fun setSessionExpired(expired: Boolean)

    /** Starts following the SSO session's expiration status; called once from [start]. */
    abstract fun startObserving()

    /**
     * Wraps any failure with a hint that SSO must be initialised first.
     */
    fun getSessionManager(): SsoSession {
        return try {
            sessionmanager
        } catch (ex: Exception) {
            throw IllegalStateException("Must be called after SSO.init()", ex)
        }
    }

    fun isEnabled(): Boolean = enabled

    open fun start() {
        startObserving()
        getSessionManager().scheduleExpiration()
    }

    /** Any user activity starts the inactivity timeout over. */
    open fun restartTimeout() {
        getSessionManager().scheduleExpiration()
    }

    /**
     * The device's own key pair for the SSO client: generated once in the Android key store and
     * read from there on every later call.
     */
    fun getKeyPair(): KeyPair {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        val privateKey = keyStore.getKey(DEVICE_KEY_ALIAS, null) as PrivateKey?
        val certificate = keyStore.getCertificate(DEVICE_KEY_ALIAS)
        if (privateKey != null && certificate != null) {
            return KeyPair(certificate.publicKey, privateKey)
        }
        return KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEY_STORE).run {
            initialize(
                KeyGenParameterSpec.Builder(DEVICE_KEY_ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .build(),
            )
            generateKeyPair()
        }
    }

    /**
     * The sign-in server's public key, from the server certificate installed in the Android key
     * store; null while none is installed.
     */
    fun getServerKey(): PublicKey? =
        KeyStore.getInstance(KEY_STORE).apply { load(null) }
            .getCertificate(SERVER_KEY_ALIAS)
            ?.publicKey

    /**
     * The flag changes only after the session accepts the change, so a throw leaves it unchanged.
     * The server's maintenance notices reach the screens only while a session is enabled.
     */
    open fun setEnabled(enabled: Boolean) {
        getSessionManager().setEnabled(enabled)
        this.enabled = enabled
        StatusHubLocator.getHub().setEnabled(enabled)
    }

    companion object {
        private const val KEY_STORE = "AndroidKeyStore"
        private const val DEVICE_KEY_ALIAS = "sso_device_key"
        private const val SERVER_KEY_ALIAS = "sso_server_key"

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
