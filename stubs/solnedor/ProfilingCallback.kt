// Stand-in for the ThreatMetrix device risk-profiling SDK (its solnedor entry points), which no registry
// serves. Profiling is off, as on a device without the SDK: no session ever starts.
package solnedor

import android.util.Log

/**
 * Outcomes of a device-profiling session, as reported by [SolneDor.profile].
 */
interface ProfilingCallback {

    fun onSessionStarted(sessionId: String)

    /** No session will run (profiling is off or was stopped); by default this is only logged. */
    fun onCleared() {
        Log.d("SolneDor", "Profiling cleared")
    }

    fun onSessionChanged(newSessionId: String)

    fun onError(e: Throwable)

    fun onSessionProfiled(sessionId: String)
}
