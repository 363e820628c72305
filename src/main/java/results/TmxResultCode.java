package results;

/**
 * Outcome of a profiling step, as recorded by the collectors' statistics.
 */
public enum TmxResultCode {
    /** The step finished without an error. */
    TMX_OK
}
