package solnedor

/**
 * Hands out the handle returned when no profiling is started, so callers always get something to
 * dispose.
 */
object SolneDorHandleHolder {

    fun getHandle(): TmxDisposable = TmxDisposable()
}
