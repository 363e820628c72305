// Stand-in for the ThreatMetrix device risk-profiling SDK (its solnedor entry points), which no registry
// serves. Profiling is off, as on a device without the SDK: no session ever starts.
package solnedor

/**
 * Entry point of the device risk profiling (ThreatMetrix). The profiling SDK is not part of this
 * build, so profiling is off: no session is started, [sessionId] stays empty and every
 * [profile] call reports [ProfilingCallback.onCleared].
 */
object SolneDor {

    /** Id of the current profiling session; empty, because with profiling off none runs. */
    val sessionId: String = ""

    /**
     * Starts profiling with the screen's [options]. With profiling off the callback learns at once
     * that no session will start, and the returned handle has nothing to stop.
     */
    fun profile(options: Any, callback: ProfilingCallback): TmxDisposable {
        callback.onCleared()
        return SolneDorHandleHolder.getHandle()
    }
}
