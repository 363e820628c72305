// Stand-in for the ThreatMetrix device risk-profiling SDK (its solnedor entry points), which no registry
// serves. Profiling is off, as on a device without the SDK: no session ever starts.
package solnedor

/**
 * Hands out the handle returned when no profiling is started, so callers always get something to
 * dispose.
 */
object SolneDorHandleHolder {

    fun getHandle(): TmxDisposable = TmxDisposable()
}
