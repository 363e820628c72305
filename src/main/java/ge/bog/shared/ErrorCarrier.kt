package ge.bog.shared

/**
 * Implemented by results that carry the error
 * of a finished operation.
 */
interface ErrorCarrier {

    /**
     * Retrieves the error thrown by the operation.
     */
    val error: Throwable

}
