/*
 * Implements AnalyticsHelper by sending errors to Crashlytics and Firebase events with a bundle of
 * optional parameters. Facebook events are sent by name only. Client keys are stored as Firebase
 * user properties. Before each Firebase event, they are cleared whenever
 * AuthNavigator.shouldAuthenticate() returns false, so they only accompany events logged while
 * that check is true.
 */
package analytics

import analyticsparams.ParamsBuilder
import com.facebook.appevents.AppEventsLogger as EventsLogger
import auth.flow.AuthNavigator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal

class FirebaseAnalyticsHelper(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appEventsLogger: EventsLogger,
) : AnalyticsHelper {

    /**
     * Recomputed on every read, so each event reports the state at the moment it is logged.
     */
    private val authStateKey: String
        get() = if (auth.flow.AuthNavigator.shouldAuthenticate()) {
            "state_after_login"
        } else {
            "state_before_login"
        }

    override fun logError(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    override fun logUiEvent(
        analyticsType: AnalyticsType,
        event: String,
        action: String?,
        label: String?,
        actionValue: String?,
        count: Int?,
    ) {
        when (analyticsType) {
            AnalyticsType.FIREBASE -> {
                // Passing null removes both user properties, so an event logged while this check
                // is false carries no client keys and has key_auth_state set to
                // state_before_login.
                if (!AuthNavigator.shouldAuthenticate()) {
                    setClientKey(null)
                    setOrgClientKey(null)
                }
                with(firebaseAnalytics) {
                    val params = ParamsBuilder().also { builder ->
                        action?.let { builder.putString("key_action", it) }
                        label?.let { builder.putString("key_label", it) }
                        actionValue?.let { builder.putString("key_action_value", it) }
                        count?.let { builder.putInt("key_count", it) }
                        builder.putString("key_auth_state", authStateKey)
                    }.build()
                    logEvent(event, params)
                }
            }
            // Only the event name reaches Facebook; action, label, value and count are dropped.
            AnalyticsType.FACEBOOK -> appEventsLogger.logEvent(event)
        }
    }

    override fun setOrgClientKey(orgClientKey: BigDecimal?) {
        firebaseAnalytics.setUserProperty("org_client_key", orgClientKey?.toString())
    }

    override fun setClientKey(clientKey: Long?) {
        firebaseAnalytics.setUserProperty("client_key", clientKey?.toString())
    }

    companion object
}
