// Stand-in for the ThreatMetrix device risk-profiling SDK (its solnedor entry points), which no registry
// serves. Each profiling request starts a session under a fresh id, which the app attaches to its calls;
// no device data is collected or sent, as the risk server is not rebuilt.
package solnedor

import java.util.UUID

/**
 * Entry point of the device risk profiling (ThreatMetrix). Each [profile] call starts a new
 * session: its id becomes [sessionId] and the callback learns it as started and then profiled.
 */
object SolneDor {

    /** Id of the latest profiling session; empty until one has started. */
    @Volatile
    var sessionId: String = ""
        private set

    /**
     * Starts profiling with the screen's [options] under a new session id. Disposing the handle
     * stops the request; a session already reported keeps its id.
     */
    fun profile(options: Any, callback: ProfilingCallback): TmxDisposable {
        val id = UUID.randomUUID().toString()
        sessionId = id
        callback.onSessionStarted(id)
        callback.onSessionProfiled(id)
        return TmxDisposable()
    }
}
