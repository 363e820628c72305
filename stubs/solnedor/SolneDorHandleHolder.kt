// Stand-in for the ThreatMetrix device risk-profiling SDK (its solnedor entry points), which no registry
// serves. Each profiling request starts a session under a fresh id, which the app attaches to its calls;
// no device data is collected or sent, as the risk server is not rebuilt.
package solnedor

/**
 * Hands out the handle returned when no profiling is started, so callers always get something to
 * dispose.
 */
object SolneDorHandleHolder {

    fun getHandle(): TmxDisposable = TmxDisposable()
}
