package solnedor

import app.logging.Logger

/**
 * Outcomes of a device-profiling session, as reported by [SolneDor.profile].
 */
interface ProfilingCallback {

    fun onSessionStarted(sessionId: String)

    /** No session will run (profiling is off or was stopped); by default this is only logged. */
    fun onCleared() {
        Logger.log("Profiling cleared")
    }

    fun onSessionChanged(newSessionId: String)

    fun onError(e: Throwable)

    fun onSessionProfiled(sessionId: String)
}
