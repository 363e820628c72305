// Stand-in for the ThreatMetrix device risk-profiling SDK (its solnedor entry points), which no registry
// serves. Each profiling request starts a session under a fresh id, which the app attaches to its calls;
// no device data is collected or sent, as the risk server is not rebuilt.
package solnedor

import android.util.Log

/**
 * Outcomes of a device-profiling session, as reported by [SolneDor.profile].
 */
interface ProfilingCallback {

    fun onSessionStarted(sessionId: String)

    /** No session will run (the form's profiling is off or it was stopped); by default this is only logged. */
    fun onCleared() {
        Log.d("SolneDor", "Profiling cleared")
    }

    fun onSessionChanged(newSessionId: String)

    fun onError(e: Throwable)

    fun onSessionProfiled(sessionId: String)
}
