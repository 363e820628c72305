/*
 * Declares the delay, as a Long, to wait before a retry for a given retry count.
 */
package retry

internal interface RetryBackoff {
    fun delayFor(retryCount: Int): Long
}
